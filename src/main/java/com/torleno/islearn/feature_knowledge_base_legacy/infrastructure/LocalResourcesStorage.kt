/*
 * Mirrors a server tree of directories, files and links into an ObjectBox box of DbResource rows
 * keyed by serverId, and reads those rows back as domain items. synchronize walks the incoming
 * tree, updates matching rows in place or builds new ones, deletes every stored row it did not
 * visit, and reports those deletions. The read methods look rows up by serverId or parentServerId
 * and rebuild paths with asPath. Every public method switches to the IO context from
 * coroutineContextProvider before touching the box, and the root row is created on demand by
 * getRootDir and kept out of deletion.
 */
package com.torleno.islearn.feature_knowledge_base_legacy.infrastructure

import com.torleno.islearn.coreobjectbox.db.resourcesBase.DbResource
import com.torleno.islearn.coreobjectbox.db.resourcesBase.DbResourceType
import com.torleno.islearn.coreobjectbox.db.resourcesBase.DbResource_
import com.torleno.islearn.coreobjectbox.extensions.caseSensitive
import com.torleno.islearn.coreobjectbox.extensions.find
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_knowledge_base_legacy.domain.DownloadState
import com.torleno.islearn.feature_knowledge_base_legacy.domain.ResourceId
import com.torleno.islearn.feature_knowledge_base_legacy.domain.ResourcesItem
import com.torleno.islearn.feature_knowledge_base_legacy.domain.gateway.ResourcePath
import com.torleno.islearn.feature_knowledge_base_legacy.domain.localFilesStorage.DirectoryPath
import com.torleno.islearn.feature_knowledge_base_legacy.domain.localResourcesStorage.ILocalResourcesStorage
import com.torleno.islearn.feature_knowledge_base_legacy.domain.localResourcesStorage.SynchronizationDiff

import io.objectbox.Box
import io.objectbox.BoxStore

import kotlinx.coroutines.withContext

/**
 * The implementation uses a simplified synchronization strategy for downloading from server.
 *
 * The logic is the following:
 * 1. Keep all received data as a current state.
 * 2. Entities that are no longer present on the server are removed from the storage
 *    and returned to a caller.
 */
class LocalResourcesStorage(
    boxStore: BoxStore,
    private val coroutineContextProvider: CoroutineContextProvider,
): ILocalResourcesStorage {

    /**
     * One box holds every row of every type, so all lookups below filter by serverId,
     * parentServerId or type.
     */
    private val mBox: Box<DbResource> = boxStore.boxFor(DbResource::class.java)

    override suspend fun synchronize(root: ResourcesItem.Directory): SynchronizationDiff =
        withContext(context = coroutineContextProvider.io) {
            //Make sure the root directory exists.
            val rootDir = getRootDir()

            //Synchronized elements, I store root node right away.
            val synchronizedItems = mutableListOf(rootDir)
            // Snapshot of every stored row except the root, keyed by serverId; each visited node
            // is struck off, so whatever is left was absent from the server. Example: stored a, b,
            // c and a tree holding a and c leaves only b. If two rows share a serverId,
            // associateBy keeps the last one.
            val elementsToDelete = mBox.all
                .filter { it.serverId != ROOT_DIR_SERVER_ID }
                .associateBy { it.serverId }
                .toMutableMap()

            // The index is stored as orderInParent, which getFiles and getDirectory later sort by.
            root.forEach { directory, item, index ->
                val storedEntity = when (item) {
                    is ResourcesItem.Directory -> {
                        // Directories are matched by serverId, while files and links use id.value.
                        // An existing row is changed in place, so fields not assigned here, such
                        // as fileDownloadState and fileDownloadProgress, keep their stored values
                        // across a sync.
                        find(mBox, DbResource_.serverId, item.serverId)
                            .firstOrNull()
                            ?.apply {
                                parentServerId = directory.serverId
                                title = item.name
                                creationDateInMillis = item.creationDateInMillis
                                orderInParent = index
                            } ?: item.asDbModel(
                            parentServerId = directory.serverId,
                            orderInParent = index,
                        )
                    }
                    is ResourcesItem.File -> {
                        find(mBox, DbResource_.serverId, item.id.value)
                            .firstOrNull()
                            ?.apply {
                                parentServerId = directory.serverId
                                title = item.name
                                creationDateInMillis = item.creationDateInMillis
                                orderInParent = index
                            } ?: item.asDbModel(
                            parentServerId = directory.serverId,
                            orderInParent = index,
                        )
                    }
                    is ResourcesItem.Link -> {
                        find(mBox, DbResource_.serverId, item.id.value)
                            .firstOrNull()
                            ?.apply {
                                parentServerId = directory.serverId
                                title = item.name
                                // Only links also refresh linkUrl.
                                linkUrl = item.url
                                creationDateInMillis = item.creationDateInMillis
                                orderInParent = index
                            } ?: item.asDbModel(
                            parentServerId = directory.serverId,
                            orderInParent = index,
                        )
                    }
                }

                //This node is still present on the server. Remove from deletion list.
                elementsToDelete.remove(storedEntity.serverId)

                // Rows are only collected here and written together by the single put below; the
                // root row is in this list and is written again.
                synchronizedItems.add(storedEntity)
            }

            //Remove untouched elements.
            mBox
                .query()
                .`in`(DbResource_.serverId, elementsToDelete.keys.toTypedArray(), caseSensitive())
                .build()
                .remove()

            // Runs after the removal; a visited row is never left in elementsToDelete, so nothing
            // written here is then deleted. Rows built by asDbModel are inserted by this put.
            mBox.put(synchronizedItems)

            // Built from the snapshot taken before removal, and collected into a set, so equal
            // ResourcePath values collapse into one.
            SynchronizationDiff(
                deletedItems = elementsToDelete
                    .values
                    .mapTo(mutableSetOf()) { deletedElement ->
                        ResourcePath(
                            id = ResourceId(deletedElement.serverId),
                            parentPath = deletedElement.serverId.asPath(),
                        )
                    }
            )
        }

    override suspend fun updateDownloadState(
        resourceId: ResourceId,
        state: DownloadState
    ): Boolean = withContext(context = coroutineContextProvider.io) {
        // Returns false and writes nothing when no row has this id.
        val resource = find(mBox, DbResource_.serverId, resourceId.value).firstOrNull() ?: return@withContext false
        resource.fileDownloadState = state.asDbModel()
        // Only InProgress carries a progress; every other state resets it to 0, e.g.
        // InProgress(40) stores 40 and any other state stores 0.
        resource.fileDownloadProgress = (state as? DownloadState.InProgress)?.progress ?: 0
        mBox.put(resource)
        true
    }

    override suspend fun getResource(resourceId: ResourceId): ResourcesItem? = withContext(
        context = coroutineContextProvider.io,
    ) {
        val resource = find(mBox, DbResource_.serverId, resourceId.value).firstOrNull() ?: return@withContext null
        // A row with no parentServerId, such as the root created by getRootDir, yields null.
        val path = resource.parentServerId?.asPath() ?: return@withContext null
        resource.asResource(path = path)
    }

    override suspend fun getFiles(): List<ResourcesItem.File> = withContext(
        context = coroutineContextProvider.io
    ) {
        // The type filter runs in Kotlin on each loaded row, and the sort spans all directories,
        // so files from different folders interleave by their position in their own parent.
        val types = DbResourceType.files()
        mBox
            .query()
            .filter { it.type in types }
            .order(DbResource_.orderInParent)
            .build()
            .find()
            .mapNotNull { srv  ->
                val parent = find(mBox, DbResource_.serverId, srv.parentServerId ?: return@mapNotNull null)
                    .firstOrNull() ?: return@mapNotNull null
                // Files whose parent row is missing, or whose parentServerId is null, are dropped
                // by mapNotNull.
                val parentPath = parent.serverId?.asPath() ?: return@mapNotNull null
                srv.asFile(parentPath)
            }
    }

    override suspend fun getDirectory(path: DirectoryPath): ResourcesItem.Directory? = withContext(
        context = coroutineContextProvider.io
    ) {
        // Null when no row matches; parentPath stays null for a row without a parent, such as the
        // root.
        val directory = find(mBox, DbResource_.serverId, path.serverId).firstOrNull() ?: return@withContext null

        val parentPath  = directory.parentServerId?.asPath()

        // Only direct children are loaded, ordered by the index synchronize stored.
        val children = mBox.query()
            .equal(DbResource_.parentServerId, path.serverId, caseSensitive())
            .order(DbResource_.orderInParent)
            .build()
            .find()

        directory.asDirectory(
            parentPath = parentPath,
            // Every child, directory or not, is given the listed directory's path.
            children = children.mapNotNull { srv -> srv.asResource(path = path) }
        )
    }

    /**
     * Removes the root row too; the next synchronize recreates it through getRootDir.
     */
    override suspend fun clear() {
        withContext(context = coroutineContextProvider.io) { mBox.removeAll() }
    }

    private fun getRootDir(): DbResource {
        // Built with id 0, so ObjectBox assigns a new id on put; it is stored at once so it exists
        // before the tree is walked.
        return find(mBox, DbResource_.serverId, ROOT_DIR_SERVER_ID)
            .firstOrNull() ?: DbResource(0, ROOT_DIR_SERVER_ID, null, 0, DbResourceType.DIRECTORY)
            .also { mBox.put(it) }
    }

    companion object {
        /**
         * Marks the root row, which the deletion snapshot in synchronize skips.
         */
        const val ROOT_DIR_SERVER_ID = ""
    }
}
