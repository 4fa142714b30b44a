/*
 * Describes the three outcomes of requesting upload URLs for attachments: success, a gateway error
 * carrying its cause, or an unknown failure.
 */
package com.torleno.islearn.feature_messaging_impl.infrastructure.conversation

import com.torleno.islearn.feature_messaging_impl.app.MessagingGatewayError

sealed class UploadAttachmentsUrlsResult {
    object Success : UploadAttachmentsUrlsResult()
    class GatewayError(val error: MessagingGatewayError) : UploadAttachmentsUrlsResult()
    object UnknownError : UploadAttachmentsUrlsResult()
}
