/*
 * Describes where one attachment's upload stands: not started, queued, finished, or running with a
 * progress value.
 */
package com.torleno.islearn.feature_messaging_impl.app.conversation

sealed class AttachmentUploadState {

    object NotStarted : AttachmentUploadState()

    object InQueue : AttachmentUploadState()

    object Complete : AttachmentUploadState()

    data class InProgress(
        val progress: Float
    ) : AttachmentUploadState()
}
