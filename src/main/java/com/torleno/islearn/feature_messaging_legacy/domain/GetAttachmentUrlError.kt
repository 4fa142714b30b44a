package com.torleno.islearn.feature_messaging_legacy.domain

/**
 * Why an attachment's download address could not be had.
 */
sealed class GetAttachmentUrlError {
    object Unknown : GetAttachmentUrlError()
    object NoConnection : GetAttachmentUrlError()
}
