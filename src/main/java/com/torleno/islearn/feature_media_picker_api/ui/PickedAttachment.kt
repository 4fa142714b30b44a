package com.torleno.islearn.feature_media_picker_api.ui

/**
 * An attachment picked for a message, answer or assessment, shown in the editor's list until it
 * is sent.
 */
data class PickedAttachment(
    val id: AttachmentId,
    val source: PickedAttachmentSource,
    val type: AttachmentType,
    val uploadState: AttachmentUploadState,
    val name: String,
    val nameWithoutExtension: String,
    val extension: String,
)
