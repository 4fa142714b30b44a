/*
 * Upload state of a picked attachment: not started, queued, in progress or complete.
 */
package com.torleno.islearn.feature_media_picker_api.ui

sealed class AttachmentUploadState {

    object NotStarted : AttachmentUploadState()

    object InQueue : AttachmentUploadState()

    object Complete : AttachmentUploadState()

    /**
     * progress is in percent, 0 to 100.
     */
    data class InProgress(
        val progress: Float
    ) : AttachmentUploadState()
}
