/*
 * Declares the stored tree the app model reads and updates. `synchronize` replaces it with a
 * server tree and reports what was removed, while `updateDownloadState` records a file's state.
 * The app model treats a null from `getResource` or `getDirectory` as an error.
 */
package com.torleno.islearn.feature_knowledge_base_legacy.domain.localResourcesStorage

import com.torleno.islearn.feature_knowledge_base_legacy.domain.DownloadState
import com.torleno.islearn.feature_knowledge_base_legacy.domain.ResourceId
import com.torleno.islearn.feature_knowledge_base_legacy.domain.ResourcesItem
import com.torleno.islearn.feature_knowledge_base_legacy.domain.localFilesStorage.DirectoryPath

/**
 * The resources tree as last received from the server, with the download state of each file.
 */
interface ILocalResourcesStorage {
    suspend fun synchronize(root: ResourcesItem.Directory): SynchronizationDiff
    suspend fun updateDownloadState(resourceId: ResourceId, state: DownloadState): Boolean
    suspend fun getResource(resourceId: ResourceId): ResourcesItem?
    suspend fun getFiles(): List<ResourcesItem.File>
    suspend fun getDirectory(path: DirectoryPath): ResourcesItem.Directory?
    suspend fun clear()
}
