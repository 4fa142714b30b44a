/*
 * Pairs a download's id with the resource it fetches and its progress state.
 */
package com.torleno.islearn.feature_resources_base.domain.gateway

import com.torleno.islearn.feature_resources_base.domain.ResourceId

class Download(
    val id: DownloadId,
    val resourceId: ResourceId,
    val progress: DownloadProgress,
)
