/*
 * Converts the tree between server JSON, domain items and database records. JSON is turned into
 * domain items recursively, and each child receives its folder's path. Database records are flat,
 * linked by parentServerId and orderInParent, so rebuilding an item needs the caller to supply the
 * parent path and, for a directory, its children. Download states map both ways, with InProgress
 * progress kept outside the enum.
 */
package com.torleno.islearn.feature_knowledge_base_legacy.infrastructure

import com.torleno.islearn.coreobjectbox.db.resourcesBase.DbResource
import com.torleno.islearn.coreobjectbox.db.resourcesBase.DbResourceDownloadState
import com.torleno.islearn.coreobjectbox.db.resourcesBase.DbResourceType
import com.torleno.islearn.coreutils.time.DateUtils
import com.torleno.islearn.feature_knowledge_base_legacy.domain.DownloadState
import com.torleno.islearn.feature_knowledge_base_legacy.domain.ResourceFileType
import com.torleno.islearn.feature_knowledge_base_legacy.domain.ResourceId
import com.torleno.islearn.feature_knowledge_base_legacy.domain.ResourcesItem
import com.torleno.islearn.feature_knowledge_base_legacy.domain.localFilesStorage.DirectoryPath
import com.torleno.islearn.feature_knowledge_base_legacy.infrastructure.json.ResourcesItemJson
import com.torleno.islearn.feature_knowledge_base_legacy.infrastructure.json.ResourcesItemTypeJson
import com.torleno.islearn.feature_knowledge_base_legacy.infrastructure.json.ResourcesTreeJson

/**
 * The tree as the root directory. Links and files whose date does not parse are dropped.
 */
fun ResourcesTreeJson.asDirectory() = ResourcesItem.Directory(
    id = DirectoryPath.Root,
    path = null,
    name = "",
    creationDateInMillis = 0,
    items = root.items.orEmpty().mapNotNull { it.asResourceItem(DirectoryPath.Root) },
)

private fun ResourcesItemJson.asResourceItem(path: DirectoryPath): ResourcesItem? {
    // Null when the date does not parse.
    val date = DateUtils.iso8601toDate(creationDate)?.time
    return when (type) {
        // A folder with a bad date is kept with a date of 0, unlike links and files.
        ResourcesItemTypeJson.FOLDER -> {
            // The folder's own path becomes the path of each of its children.
            val directoryPath = DirectoryPath.WithId(ResourceId(id))
            ResourcesItem.Directory(
                id = directoryPath,
                path = path,
                name = title,
                creationDateInMillis = date ?: 0L,
                items = children.orEmpty().mapNotNull { it.asResourceItem(directoryPath) },
            )
        }
        // A missing link address becomes an empty string.
        ResourcesItemTypeJson.LINK -> date?.let {
            ResourcesItem.Link(ResourceId(id), path, title, it, linkUrl.orEmpty())
        }
        else -> date?.let {
            ResourcesItem.File(ResourceId(id), path, title, type.asFileType(), size, it)
        }
    }
}

private fun ResourcesItemTypeJson.asFileType(): ResourceFileType = when (this) {
    ResourcesItemTypeJson.WORD -> ResourceFileType.WORD
    ResourcesItemTypeJson.EXCEL -> ResourceFileType.EXCEL
    ResourcesItemTypeJson.POWERPOINT -> ResourceFileType.POWER_POINT
    ResourcesItemTypeJson.PDF -> ResourceFileType.PDF
    else -> ResourceFileType.UNKNOWN
}

/** A stored server id as a directory path: the empty one is the root. */
fun String.asPath(): DirectoryPath = if (isEmpty()) DirectoryPath.Root else DirectoryPath.WithId(ResourceId(this))

/**
 * The root's serverId is empty. The parent id and order come from the caller, for example the
 * directory and index that `Directory.forEach` passes.
 */
fun ResourcesItem.Directory.asDbModel(parentServerId: String, orderInParent: Int) = DbResource(
    serverId = serverId,
    parentServerId = parentServerId,
    orderInParent = orderInParent,
    type = DbResourceType.DIRECTORY,
    title = name,
    creationDateInMillis = creationDateInMillis,
)

/**
 * No download state is passed, so the record keeps DbResource's default for it.
 */
fun ResourcesItem.File.asDbModel(parentServerId: String, orderInParent: Int) = DbResource(
    serverId = id.value,
    parentServerId = parentServerId,
    orderInParent = orderInParent,
    type = type.asDbModel(),
    title = name,
    creationDateInMillis = creationDateInMillis,
    fileSize = size,
)

/**
 * Links are marked NOT_DOWNLOADABLE so they never take a download state.
 */
fun ResourcesItem.Link.asDbModel(parentServerId: String, orderInParent: Int) = DbResource(
    serverId = id.value,
    parentServerId = parentServerId,
    orderInParent = orderInParent,
    type = DbResourceType.LINK,
    title = name,
    creationDateInMillis = creationDateInMillis,
    fileDownloadState = DbResourceDownloadState.NOT_DOWNLOADABLE,
    linkUrl = url,
)

private fun ResourceFileType.asDbModel(): DbResourceType = when (this) {
    ResourceFileType.UNKNOWN -> DbResourceType.UNKNOWN_FILE
    ResourceFileType.PDF -> DbResourceType.PDF
    ResourceFileType.WORD -> DbResourceType.WORD
    ResourceFileType.EXCEL -> DbResourceType.EXCEL
    ResourceFileType.POWER_POINT -> DbResourceType.POWER_POINT
}

/**
 * The progress of InProgress is stored apart, in fileDownloadProgress.
 */
fun DownloadState.asDbModel(): DbResourceDownloadState = when (this) {
    // The InProgress progress and download id are dropped here.
    DownloadState.NotDownloadable -> DbResourceDownloadState.NOT_DOWNLOADABLE
    DownloadState.NotStarted -> DbResourceDownloadState.NOT_STARTED
    DownloadState.Completed -> DbResourceDownloadState.COMPLETED
    DownloadState.Await -> DbResourceDownloadState.AWAIT
    is DownloadState.InProgress -> DbResourceDownloadState.IN_PROGRESS
}

/**
 * A directory comes without its items; links and files need the path of their directory.
 */
fun DbResource.asResource(path: DirectoryPath?): ResourcesItem? = when (type) {
    // Built without children; the caller attaches them through `asDirectory`.
    DbResourceType.DIRECTORY -> asDirectory(path, emptyList())
    // Without a parent path a link or a file cannot be built, and null is returned.
    DbResourceType.LINK -> path?.let {
        ResourcesItem.Link(ResourceId(serverId), it, title, creationDateInMillis, linkUrl.orEmpty())
    }
    else -> path?.let { asFile(it) }
}

/**
 * An empty serverId becomes Root through `asPath`.
 */
fun DbResource.asDirectory(parentPath: DirectoryPath?, children: List<ResourcesItem>) = ResourcesItem.Directory(
    id = serverId.asPath(),
    path = parentPath,
    name = title,
    creationDateInMillis = creationDateInMillis,
    items = children,
)

/**
 * The stored download id is not kept, so a download in progress comes back with none.
 */
fun DbResource.asFile(path: DirectoryPath) = ResourcesItem.File(
    id = ResourceId(serverId),
    path = path,
    name = title,
    type = when (type) {
        // UNKNOWN_FILE and every other type fall to UNKNOWN, so a DIRECTORY or LINK record passed
        // here directly would become an unknown file; `asResource` sorts those out first.
        DbResourceType.PDF -> ResourceFileType.PDF
        DbResourceType.WORD -> ResourceFileType.WORD
        DbResourceType.EXCEL -> ResourceFileType.EXCEL
        DbResourceType.POWER_POINT -> ResourceFileType.POWER_POINT
        else -> ResourceFileType.UNKNOWN
    },
    size = fileSize,
    creationDateInMillis = creationDateInMillis,
    downloadState = when (fileDownloadState) {
        DbResourceDownloadState.NOT_DOWNLOADABLE -> DownloadState.NotDownloadable
        DbResourceDownloadState.NOT_STARTED -> DownloadState.NotStarted
        DbResourceDownloadState.AWAIT -> DownloadState.Await
        // A stored IN_PROGRESS with progress 40 becomes InProgress(40, 0).
        DbResourceDownloadState.IN_PROGRESS -> DownloadState.InProgress(fileDownloadProgress, 0)
        DbResourceDownloadState.COMPLETED -> DownloadState.Completed
    },
)
