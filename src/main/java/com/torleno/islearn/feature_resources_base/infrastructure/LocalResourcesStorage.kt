/*
 * Mirrors the server's resource tree into an ObjectBox box of DbResource rows, each linked to its
 * parent through parentServerId and ordered by orderInParent. synchronize walks a new tree,
 * updates rows already stored under the same serverId, creates the rest, deletes rows no longer
 * present and reports them as a removal diff. The read methods rebuild domain items from rows,
 * turning parent serverIds into DirectoryPath values with asPath, while updateDownloadState stores
 * per-file download progress. A single root row, found or created by getRootDir, is the parent of
 * top-level items and is never deleted by synchronize. All work runs on the injected coroutine
 * context.
 */
package com.torleno.islearn.feature_resources_base.infrastructure

import com.torleno.islearn.coreobjectbox.db.resourcesBase.DbResource
import com.torleno.islearn.coreobjectbox.db.resourcesBase.DbResourceType
import com.torleno.islearn.coreobjectbox.db.resourcesBase.DbResource_
import com.torleno.islearn.coreobjectbox.extensions.find
import com.torleno.islearn.feature_resources_base.domain.DownloadState
import com.torleno.islearn.feature_resources_base.domain.ResourcesItem
import com.torleno.islearn.feature_resources_base.domain.localFilesStorage.DirectoryPath
import com.torleno.islearn.feature_resources_base.domain.localResourcesStorage.ILocalResourcesStorage
import com.torleno.islearn.feature_resources_base.domain.localResourcesStorage.SynchronizationDiff
import com.torleno.islearn.feature_resources_base.domain.ResourceId
import com.torleno.islearn.feature_resources_base.domain.gateway.ResourcePath
import io.objectbox.BoxStore
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

internal class LocalResourcesStorage(
    boxStore: BoxStore,
    private val coroutineContext: CoroutineContext,
) : ILocalResourcesStorage {

    companion object {
        /**
         * Server id of the root row; DirectoryPath.Root maps to this same value, so a root path
         * finds this row.
         */
        const val ROOT_DIR_SERVER_ID = ""
    }

    private val mBox = boxStore.boxFor(DbResource::class.java)

    override suspend fun synchronize(root: ResourcesItem.Directory): SynchronizationDiff {
        return withContext(coroutineContext) {
            val dbModelsTree = mutableListOf<DbResource>()
            val rootDir = getRootDir()

            dbModelsTree.add(rootDir)

            // Every stored row except the root, keyed by serverId; whatever is still here after
            // the walk is deleted.
            val oldServerIdsToDbModels = mBox.all
                .filter { it.serverId != ROOT_DIR_SERVER_ID }
                .associateBy { it.serverId!! }
                .toMutableMap()

            // Marks a row as part of the new tree and takes it off the deletion list.
            val visitor = { dbModel: DbResource ->
                dbModelsTree.add(dbModel)
                oldServerIdsToDbModels.remove(dbModel.serverId)
                Unit
            }

            // index is the item's position among its parent's children and is stored as
            // orderInParent. Existing rows keep their ObjectBox id and download state; only the
            // tree fields are overwritten.
            root.forEach { parentPathItem, item, index ->
                when (item) {
                    is ResourcesItem.Directory -> {
                        // Directories are matched by id.serverId, while files and links are
                        // matched by id.value.
                        mBox.find(DbResource_.serverId, item.serverId).firstOrNull()?.let { oldModel ->
                            oldModel.parentServerId = parentPathItem.serverId

                            oldModel.title = item.name
                            oldModel.creationDateInMillis = item.creationDateInMillis
                            oldModel.orderInParent = index

                            visitor(oldModel)
                        } ?: run {
                            visitor(asDbModel(item, parentPathItem.serverId, index))
                        }
                    }

                    is ResourcesItem.File -> {
                        mBox.find(DbResource_.serverId, item.id.value).firstOrNull()?.let { oldModel ->
                            oldModel.parentServerId = parentPathItem.serverId

                            oldModel.title = item.name
                            oldModel.creationDateInMillis = item.creationDateInMillis
                            oldModel.orderInParent = index

                            visitor(oldModel)
                        } ?: run {
                            visitor(asDbModel(item, parentPathItem.serverId, index))
                        }
                    }

                    is ResourcesItem.Link -> {
                        // Links also refresh their url, which directories and files do not have.
                        mBox.find(DbResource_.serverId, item.id.value).firstOrNull()?.let { oldModel ->
                            oldModel.parentServerId = parentPathItem.serverId

                            oldModel.title = item.name
                            oldModel.linkUrl = item.url
                            oldModel.creationDateInMillis = item.creationDateInMillis
                            oldModel.orderInParent = index

                            visitor(oldModel)
                        } ?: run {
                            visitor(asDbModel(item, parentPathItem.serverId, index))
                        }
                    }
                }
            }

            // Whatever is left was not in the new tree and gets deleted
            mBox.query().`in`(DbResource_.serverId, oldServerIdsToDbModels.keys.toTypedArray())
                .build()
                .remove()

            // Saves the root and every created or updated row in one put; new rows get their ids
            // assigned by ObjectBox.
            mBox.put(dbModelsTree)

            // Each removed row is reported with its own serverId as both id and path. For example,
            // a removed row with serverId X gives ResourcePath(ResourceId(X),
            // DirectoryPath.WithId(ResourceId(X))).
            val removalDiff =
                oldServerIdsToDbModels.mapTo(mutableSetOf()) { ResourcePath(ResourceId(it.value.serverId!!), it.value.serverId!!.asPath()) }

            return@withContext SynchronizationDiff(removalDiff)
        }
    }

    override suspend fun updateDownloadState(resourceId: ResourceId, state: DownloadState): Boolean {
        return withContext(coroutineContext) {
            // Unknown ids leave the store unchanged and return false. Progress is kept only for
            // InProgress and reset to 0 for every other state.
            mBox.find(DbResource_.serverId, resourceId.value)?.firstOrNull()?.let {
                it.fileDownloadState = asDbModel(state)
                it.fileDownloadProgress = (state as? DownloadState.InProgress)?.progress ?: 0
                mBox.put(it)
                return@withContext true
            }

            return@withContext false
        }
    }

    override suspend fun getResource(resourceId: ResourceId): ResourcesItem? {
        return withContext(coroutineContext) {
            val dbModel = mBox.find(DbResource_.serverId, resourceId.value).firstOrNull() ?: return@withContext null
            // An item's path is its parent's path. The root row has no parent, so asking for the
            // root returns null.
            val path = (dbModel.parentServerId ?: return@withContext null).asPath() ?: return@withContext null

            return@withContext asResource(dbModel, path)
        }
    }

    override suspend fun getFiles(): List<ResourcesItem.File> {
        return withContext(coroutineContext) {
            val types = DbResourceType.files()

            // The filter runs in memory on each row, and the order is by orderInParent across all
            // parents, not grouped by directory.
            val files = mBox.query()
                .filter { types.contains(it.type) }
                .order(DbResource_.orderInParent)
                .build()
                .find()

            // A file is dropped when it has no parent id, no row with that id exists, or asFile
            // returns null.
            return@withContext files.mapNotNull {
                asFile(
                    resource = it,
                    path = (
                        mBox.find(DbResource_.serverId, it.parentServerId ?: return@mapNotNull null).firstOrNull()?.serverId
                            ?: return@mapNotNull null
                    ).asPath() ?: return@mapNotNull null
                ) ?: return@mapNotNull null
            }
        }
    }

    override suspend fun getDirectory(path: DirectoryPath): ResourcesItem.Directory? {
        return withContext(coroutineContext) {
            val directory = mBox.find(DbResource_.serverId, path.serverId).firstOrNull() ?: return@withContext null
            // Null for the root row, which has no parent.
            val parentDirectoryPath = directory.parentServerId?.let { it.asPath() }
            // Children take the requested directory itself as their path.
            val childrenPath = path.serverId.asPath()

            // Only direct children, found by parentServerId and sorted by orderInParent; rows that
            // asResource cannot convert are skipped.
            val children = mBox.query()
                .equal(DbResource_.parentServerId, path.serverId)
                .order(DbResource_.orderInParent)
                .build()
                .find()
                .mapNotNull {
                    when (it.type) {
                        DbResourceType.DIRECTORY -> asResource(it, path = childrenPath)
                        else -> asResource(it, path = childrenPath ?: DirectoryPath.Root)
                    }
                }

            return@withContext asDirectory(directory, parentDirectoryPath, children)
        }
    }

    override suspend fun clear() {
        withContext(coroutineContext) {
            mBox.removeAll()
        }
    }

    private fun getRootDir(): DbResource {
        return mBox.find(DbResource_.serverId, ROOT_DIR_SERVER_ID).firstOrNull() ?: run {
            // An id of 0 makes ObjectBox insert a new row and assign its id; the root has no
            // parent and order 0.
            val rootDir = DbResource(0, ROOT_DIR_SERVER_ID, null, 0, DbResourceType.DIRECTORY)
            mBox.put(rootDir)
            return@run rootDir
        }
    }
}

private val ResourcesItem.Directory.serverId: String
    get() = id.serverId

// The root directory is addressed on the server by an empty id
private val DirectoryPath.serverId: String
    get() = when (this) {
        DirectoryPath.Root -> ""
        is DirectoryPath.WithId -> id.value
    }

/**
 * An empty string maps to Root and any other string to WithId, so this never returns null.
 */
private fun String.asPath(): DirectoryPath = if (isEmpty()) {
    DirectoryPath.Root
} else {
    DirectoryPath.WithId(ResourceId(this))
}
