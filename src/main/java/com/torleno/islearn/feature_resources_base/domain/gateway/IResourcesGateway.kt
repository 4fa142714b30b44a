/*
 * Remote source of the resources tree and starter of downloads. Fetching and starting return a
 * ResourcesGatewayResult, while cancelling one resource or all downloads returns nothing, so a
 * failed cancel reaches no caller.
 */
package com.torleno.islearn.feature_resources_base.domain.gateway

import com.torleno.islearn.feature_resources_base.domain.ResourceId
import com.torleno.islearn.feature_resources_base.infrastructure.DownloadProperties
import com.torleno.islearn.feature_resources_base.infrastructure.json.ResourcesTreeJson

interface IResourcesGateway {

    suspend fun getResources(): ResourcesGatewayResult<ResourcesTreeJson>

    suspend fun startDownload(properties: DownloadProperties): ResourcesGatewayResult<Unit>

    suspend fun cancelDownload(resourceId: ResourceId)

    suspend fun cancelAllDownloads()
}
