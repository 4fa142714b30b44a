package com.torleno.islearn.feature_assignment_assessment_impl.domain.models

import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachment

data class Attachment(
    val id: AttachmentId,
    val fileName: String,
    val downloadUrl: String,
)

/** Where a picked file is uploaded before the grade names it; no address means it is already there. */
data class AttachmentUploadUrl(
    val id: AttachmentId,
    val uploadUrl: String?,
)

data class AttachmentUploadData(
    val id: AttachmentId,
    val uploadUrl: String?,
    val attachment: PickedAttachment,
)
