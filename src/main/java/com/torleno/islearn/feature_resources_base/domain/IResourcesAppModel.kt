/*
 * Declares the suspending operations of the resources app model: loading and clearing data,
 * starting, stopping and deleting downloads, opening resources, and opening directories. File
 * actions report a ResourcesAppModelResult, while opening a directory yields an
 * OpenDirectoryResult.
 */
package com.torleno.islearn.feature_resources_base.domain

import com.torleno.islearn.feature_resources_base.domain.localFilesStorage.DirectoryPath

internal interface IResourcesAppModel {

    suspend fun loadData()

    suspend fun clear()

    suspend fun startDownload(resourceId: ResourceId, needAutoOpen: Boolean): ResourcesAppModelResult<Unit>

    suspend fun stopDownload(resourceId: ResourceId): ResourcesAppModelResult<Unit>

    suspend fun delete(resourceId: ResourceId): ResourcesAppModelResult<Unit>

    suspend fun openResource(resourceId: ResourceId): ResourcesAppModelResult<Unit>

    suspend fun openDirectory(
        path: DirectoryPath,
        invalidateCache: Boolean,
    ): OpenDirectoryResult
}
