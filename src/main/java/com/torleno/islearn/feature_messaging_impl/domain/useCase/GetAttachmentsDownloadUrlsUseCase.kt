/*
 * Turns attachment ids into download URLs through the chat gateway.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_messaging_impl.data.remote.ChatGateway
import com.torleno.islearn.feature_messaging_impl.domain.models.AttachmentId
import com.torleno.islearn.feature_messaging_impl.domain.models.AttachmentUrl
import javax.inject.Inject

class GetAttachmentsDownloadUrlsUseCase @Inject internal constructor(
    private val gateway: ChatGateway,
) {
    /**
     * An empty list returns Success with no URLs and makes no network call. This call runs in the
     * caller's coroutine context, with no switch to io.
     */
    suspend operator fun invoke(ids: List<AttachmentId>): ApiResult<List<AttachmentUrl>> =
        if (ids.isEmpty()) ApiResult.Success(emptyList()) else gateway.getAttachmentUrls(ids)
}
