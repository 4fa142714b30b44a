package com.torleno.islearn.feature_messaging_impl.app.conversation

import com.torleno.islearn.feature_messaging_impl.app.MessagingGatewayError

/**
 * Complete carries no data; only InProgress reports a Float progress value.
 */
sealed class AttachmentUploadProgress {
    class InProgress(val value: Float) : AttachmentUploadProgress()
    object Complete : AttachmentUploadProgress()
    class Error(val error: MessagingGatewayError) : AttachmentUploadProgress()
}
