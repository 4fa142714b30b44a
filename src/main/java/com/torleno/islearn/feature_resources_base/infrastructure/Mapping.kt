/*
 * Converts resources between three shapes: the server JSON tree, the domain ResourcesItem tree,
 * and flat DbResource rows. JSON is mapped recursively from the root, and each child receives its
 * parent's DirectoryPath. Links and files whose type or creation date cannot be mapped are
 * dropped. Domain items become rows linked by parent server id and order, with an empty serverId
 * standing for the root. Rows are mapped back one at a time, so the caller supplies the parent
 * path and attaches directory children.
 */
package com.torleno.islearn.feature_resources_base.infrastructure

import com.torleno.islearn.coreobjectbox.db.resourcesBase.DbResource
import com.torleno.islearn.coreobjectbox.db.resourcesBase.DbResourceDownloadState
import com.torleno.islearn.coreobjectbox.db.resourcesBase.DbResourceType
import com.torleno.islearn.coreutils.time.DateUtils
import com.torleno.islearn.feature_resources_base.domain.DownloadState
import com.torleno.islearn.feature_resources_base.domain.ResourceFileType
import com.torleno.islearn.feature_resources_base.domain.ResourceId
import com.torleno.islearn.feature_resources_base.domain.ResourcesItem
import com.torleno.islearn.feature_resources_base.domain.localFilesStorage.DirectoryPath
import com.torleno.islearn.feature_resources_base.infrastructure.json.ResourcesItemJson
import com.torleno.islearn.feature_resources_base.infrastructure.json.ResourcesItemTypeJson
import com.torleno.islearn.feature_resources_base.infrastructure.json.ResourcesTreeJson

/**
 * The root has an empty name, no parent and creation date 0. Its children are mapped with Root as
 * their path, and a missing item list yields an empty root.
 */
fun ResourcesTreeJson.asDirectory() = ResourcesItem.Directory(
    id = DirectoryPath.Root,
    parent = null,
    name = "",
    creationDateInMillis = 0,
    items = this.root.items.orEmpty()
        .mapNotNull { it.asResourceItem(DirectoryPath.Root) }
)

/**
 * FOLDER always yields a directory. Links and files return null on bad data, and the mapNotNull
 * callers discard them.
 */
fun ResourcesItemJson.asResourceItem(path: DirectoryPath): ResourcesItem? = when (type) {
    ResourcesItemTypeJson.FOLDER -> this.asDirectory(path)
    ResourcesItemTypeJson.LINK -> this.asLinkOrNull(path)
    else -> this.asFileOrNull(path)
}

/**
 * The folder's own path is built from its id and passed down as the parent path for every child.
 * An unparsable creation date becomes 0, so the folder is kept rather than dropped.
 */
fun ResourcesItemJson.asDirectory(path: DirectoryPath): ResourcesItem.Directory {
    val directoryPath = DirectoryPath.WithId(ResourceId(this.id))
    return ResourcesItem.Directory(
        id = directoryPath,
        parent = path,
        name = this.title,
        creationDateInMillis = DateUtils.iso8601toDate(this.creationDate)?.time ?: 0L,
        items = this.children.orEmpty()
            .mapNotNull { it.asResourceItem(directoryPath) }
    )
}

/**
 * Returns null when the creation date does not parse. A missing URL becomes an empty string.
 */
fun ResourcesItemJson.asLinkOrNull(path: DirectoryPath): ResourcesItem.Link? =
    DateUtils.iso8601toDate(this.creationDate)?.let {
        ResourcesItem.Link(
            id = ResourceId(this.id),
            path = path,
            name = this.title,
            creationDateInMillis = it.time,
            url = this.linkUrl.orEmpty()
        )
    }

/**
 * Returns null for FOLDER or LINK, which have no file type, and for an unparsable creation date.
 */
fun ResourcesItemJson.asFileOrNull(path: DirectoryPath): ResourcesItem.File? {
    val fileType = this@asFileOrNull.type.asDirectory() ?: return null
    return DateUtils.iso8601toDate(this.creationDate)?.let {
        ResourcesItem.File(
            id = ResourceId(this.id),
            path = path,
            name = this.title,
            type = fileType,
            size = this.size,
            creationDateInMillis = it.time
        )
    }
}

/**
 * Maps a JSON item type to a file type. Non-file types give null, which asFileOrNull uses to
 * reject the item.
 */
fun ResourcesItemTypeJson.asDirectory(): ResourceFileType? = when (this) {
    ResourcesItemTypeJson.FOLDER -> null
    ResourcesItemTypeJson.LINK -> null
    ResourcesItemTypeJson.UNKNOWN_FILE -> ResourceFileType.UNKNOWN
    ResourcesItemTypeJson.WORD -> ResourceFileType.WORD
    ResourcesItemTypeJson.EXCEL -> ResourceFileType.EXCEL
    ResourcesItemTypeJson.POWERPOINT -> ResourceFileType.POWER_POINT
    ResourcesItemTypeJson.PDF -> ResourceFileType.PDF
}

/**
 * Root is stored with an empty serverId, which DbResource.asDirectory reads back as Root. The
 * parent id and order come from the caller, because domain items hold neither.
 */
fun ResourcesItem.Directory.asDbModel(
    parentServerId: String,
    orderInParent: Int,
) = DbResource(
    serverId = when (val id = id) {
        DirectoryPath.Root -> ""
        is DirectoryPath.WithId -> id.id.serverId
    },
    serverParentId = parentServerId,
    orderInParent = orderInParent,
    type = DbResourceType.DIRECTORY,
    title = this.name,
    creationDateInMillis = this.creationDateInMillis
)

fun ResourcesItem.File.asDbModel(
    parentServerId: String,
    orderInParent: Int,
) = DbResource(
    serverId = this.id.serverId,
    serverParentId = parentServerId,
    orderInParent = orderInParent,
    title = this.name,
    creationDateInMillis = this.creationDateInMillis,
    type = this.type.asDbModel(),
    fileSize = this.size
)

fun ResourcesItem.Link.asDbModel(
    parentServerId: String,
    orderInParent: Int,
) = DbResource(
    serverId = this.id.serverId,
    serverParentId = parentServerId,
    orderInParent = orderInParent,
    title = this.name,
    creationDateInMillis = this.creationDateInMillis,
    type = DbResourceType.LINK,
    linkUrl = this.url
)

fun ResourceFileType.asDbModel(): DbResourceType = when (this) {
    ResourceFileType.UNKNOWN -> DbResourceType.UNKNOWN_FILE
    ResourceFileType.PDF -> DbResourceType.PDF
    ResourceFileType.WORD -> DbResourceType.WORD
    ResourceFileType.EXCEL -> DbResourceType.EXCEL
    ResourceFileType.POWER_POINT -> DbResourceType.POWER_POINT
}

/**
 * Only the IN_PROGRESS state is recorded here; the progress value inside InProgress is not carried
 * over.
 */
fun DownloadState.asDbModel(): DbResourceDownloadState = when (this) {
    DownloadState.NotDownloadable -> DbResourceDownloadState.NOT_DOWNLOADABLE
    DownloadState.NotStarted -> DbResourceDownloadState.NOT_STARTED
    DownloadState.Completed -> DbResourceDownloadState.COMPLETED
    DownloadState.Await -> DbResourceDownloadState.AWAIT
    is DownloadState.InProgress -> DbResourceDownloadState.IN_PROGRESS
}

/**
 * Directories are returned with an empty item list, so callers must rebuild children themselves.
 * Only directories may have a null path.
 */
fun DbResource.asResource(path: DirectoryPath?): ResourcesItem? =
    when (this.type) {
        DbResourceType.DIRECTORY -> this.asDirectory(path, emptyList())
        DbResourceType.LINK ->
            // Links and files without a parent path are skipped
            path?.let { this.asLink(it) }
        DbResourceType.UNKNOWN_FILE, DbResourceType.PDF, DbResourceType.WORD, DbResourceType.POWER_POINT, DbResourceType.EXCEL -> path?.let { this.asFile(it) }
    }


/**
 * An empty serverId becomes Root, mirroring Directory.asDbModel. For example, a row with serverId
 * "" comes back as DirectoryPath.Root, and any other id becomes WithId.
 */
fun DbResource.asDirectory(
    parentPath: DirectoryPath?,
    items: List<ResourcesItem>,
) = ResourcesItem.Directory(
    serverId.let {
        if (it.isEmpty())
            DirectoryPath.Root
        else
            DirectoryPath.WithId(ResourceId(serverId))
    },
    parent = parentPath,
    name = title,
    items = items,
    creationDateInMillis = creationDateInMillis
)

/**
 * The download state is assigned after construction from the stored state and progress.
 */
fun DbResource.asFile(path: DirectoryPath) = ResourcesItem.File(
    id = ResourceId(serverId),
    path = path,
    name = title,
    type = type.asFileType(),
    size = fileSize,
    creationDateInMillis = creationDateInMillis
).apply { this.downloadState = downloadState() }

fun DbResource.asLink(path: DirectoryPath) = ResourcesItem.Link(
    id = ResourceId(serverId),
    path = path,
    name = title,
    creationDateInMillis = creationDateInMillis,
    url = linkUrl
)

/**
 * DIRECTORY and LINK fall back to UNKNOWN. asResource only calls asFile for the five file types.
 */
fun DbResourceType.asFileType(): ResourceFileType = when (this) {
    DbResourceType.DIRECTORY -> ResourceFileType.UNKNOWN
    DbResourceType.LINK -> ResourceFileType.UNKNOWN
    DbResourceType.UNKNOWN_FILE -> ResourceFileType.UNKNOWN
    DbResourceType.PDF -> ResourceFileType.PDF
    DbResourceType.WORD -> ResourceFileType.WORD
    DbResourceType.POWER_POINT -> ResourceFileType.POWER_POINT
    DbResourceType.EXCEL -> ResourceFileType.EXCEL
}

/**
 * Only IN_PROGRESS carries a value, taken from fileDownloadProgress.
 */
fun DbResource.downloadState(): DownloadState = when (fileDownloadState) {
    DbResourceDownloadState.NOT_DOWNLOADABLE -> DownloadState.NotDownloadable
    DbResourceDownloadState.NOT_STARTED -> DownloadState.NotStarted
    DbResourceDownloadState.COMPLETED -> DownloadState.Completed
    DbResourceDownloadState.AWAIT -> DownloadState.Await
    DbResourceDownloadState.IN_PROGRESS -> DownloadState.InProgress(progress = fileDownloadProgress)
}
