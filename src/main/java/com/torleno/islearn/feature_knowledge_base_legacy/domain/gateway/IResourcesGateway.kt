package com.torleno.islearn.feature_knowledge_base_legacy.domain.gateway

import com.torleno.core_download_utils.DownloadState
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_knowledge_base_legacy.domain.ResourceId
import com.torleno.islearn.feature_knowledge_base_legacy.infrastructure.json.ResourcesTreeJson
import kotlinx.coroutines.flow.Flow

/**
 * The portal's resources base: the tree, and the files of its resources.
 */
interface IResourcesGateway {
    suspend fun getResources(): ApiResult<ResourcesTreeJson>

    /** Downloads [resourceId]'s file into [directory], named after its address. */
    suspend fun download(resourceId: ResourceId, directory: String): Flow<DownloadState>

    fun cancelDownload(downloadId: Long)
}
