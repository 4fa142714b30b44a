/*
 * Talks to the portal's knowledge base through requestWrapper. getResources fetches the whole tree
 * in one request. download first asks the portal for a resource's download address and then hands
 * that address to the attachments download manager, whose states flow back to the caller. When the
 * address request fails, the caller gets a single Error state and no download starts.
 * cancelDownload passes the download id straight to the manager.
 */
package com.torleno.islearn.feature_knowledge_base_legacy.infrastructure

import android.net.Uri
import com.torleno.core_download_utils.DownloadState
import com.torleno.core_download_utils.GetAttachmentError
import com.torleno.core_download_utils.IAttachmentsDownloadManager
import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_knowledge_base_legacy.domain.ResourceId
import com.torleno.islearn.feature_knowledge_base_legacy.domain.gateway.IResourcesGateway
import com.torleno.islearn.feature_knowledge_base_legacy.infrastructure.json.GetDownloadUrlJson
import com.torleno.islearn.feature_knowledge_base_legacy.infrastructure.json.ResourcesTreeJson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class ResourcesGateway(
    private val requestWrapper: RequestWrapper,
    private val downloadManager: IAttachmentsDownloadManager,
) : IResourcesGateway {

    override suspend fun getResources(): ApiResult<ResourcesTreeJson> = requestWrapper {
        HttpRequest.get(clazz = ResourcesTreeJson::class.java, path = PATH_RESOURCES_LIST)
    }

    /**
     * The file's address is asked for first; without it the download fails at once.
     */
    override suspend fun download(resourceId: ResourceId, directory: String): Flow<DownloadState> {
        // The address request completes before download returns a flow, so the caller sees no
        // state while it runs.
        val url = requestWrapper {
            HttpRequest.get(
                clazz = GetDownloadUrlJson::class.java,
                path = PATH_GET_DOWNLOAD_URL,
                parameters = mapOf(PARAM_RESOURCE_ID to resourceId.value),
            )
        }
        return when (url) {
            is ApiResult.Success -> downloadManager.download(
                attachmentName = Uri.parse(url.data.url).lastPathSegment ?: resourceId.value,
                downloadUrl = url.data.url,
                folderPath = directory,
            )
            is ApiResult.Error -> flowOf(
                DownloadState.Error(
                    if (url.errorType == ApiResult.ErrorType.NoInternet) GetAttachmentError.NoConnection else GetAttachmentError.Unknown
                )
            )
        }
    }

    override fun cancelDownload(downloadId: Long) = downloadManager.cancel(downloadId)

    companion object {
        private const val PARAM_RESOURCE_ID = "RESOURCE_ID"
        private const val PATH_RESOURCES_LIST = "knowledgebase/tree"
        // The name in braces is PARAM_RESOURCE_ID, the same key that download passes the id under,
        // so the two must stay in step.
        private const val PATH_GET_DOWNLOAD_URL = "knowledgebase/{$PARAM_RESOURCE_ID}/view_url"
    }
}
