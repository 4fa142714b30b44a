/*
 * Tracks one attachment upload through progress values to completion or a gateway error; Complete
 * is a singleton without data.
 */
package com.torleno.islearn.feature_messaging_legacy.domain

import com.torleno.islearn.feature_messaging_legacy.data.MessagingGatewayError

sealed class AttachmentUploadProgress {
    class InProgress(val value: Float) : AttachmentUploadProgress()
    object Complete : AttachmentUploadProgress()
    class Error(val error: MessagingGatewayError) : AttachmentUploadProgress()
}
