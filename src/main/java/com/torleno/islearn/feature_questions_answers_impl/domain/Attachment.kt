package com.torleno.islearn.feature_questions_answers_impl.domain

import com.torleno.islearn.feature_media_picker_api.ui.AttachmentId
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentType

/**
 * A file attached to a question or an answer; id is the local id of the kept attachment.
 */
data class Attachment(
    val id: AttachmentId,
    val name: String,
    val type: AttachmentType,
)
