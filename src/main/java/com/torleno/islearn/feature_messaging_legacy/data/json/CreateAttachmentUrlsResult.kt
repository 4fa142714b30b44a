/*
 * Outcome of creating attachment URLs: picked links, a gateway error code, or an error without a
 * code.
 */
package com.torleno.islearn.feature_messaging_legacy.data.json

import com.torleno.islearn.feature_messaging_legacy.data.MessagingGatewayError

sealed class CreateAttachmentUrlsResult {
    class Success(val links: List<PickedAttachmentLink>) : CreateAttachmentUrlsResult()
    class Error(val code: MessagingGatewayError) : CreateAttachmentUrlsResult()
    /**
     * UnknownError is a singleton, so it is matched by identity or with an is-check.
     */
    object UnknownError : CreateAttachmentUrlsResult()
}
