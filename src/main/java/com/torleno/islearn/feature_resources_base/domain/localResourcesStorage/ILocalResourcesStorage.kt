/*
 * Declares suspending storage of the resource tree: lookups by id or directory path, file listing,
 * download state updates, clearing, and synchronizing against a given root directory, which
 * reports a SynchronizationDiff.
 */
package com.torleno.islearn.feature_resources_base.domain.localResourcesStorage

import com.torleno.islearn.feature_resources_base.domain.DownloadState
import com.torleno.islearn.feature_resources_base.domain.ResourceId
import com.torleno.islearn.feature_resources_base.domain.ResourcesItem
import com.torleno.islearn.feature_resources_base.domain.localFilesStorage.DirectoryPath

interface ILocalResourcesStorage {
    suspend fun getResource(resourceId: ResourceId): ResourcesItem?
    suspend fun getFiles(): List<ResourcesItem.File>
    /**
     * The result is non-null, so every DirectoryPath, Root included, must resolve to a directory.
     */
    suspend fun getDirectory(path: DirectoryPath): ResourcesItem.Directory
    suspend fun updateDownloadState(resourceId: ResourceId, state: DownloadState): Boolean
    suspend fun synchronize(root: ResourcesItem.Directory): SynchronizationDiff
    suspend fun clear()
}
