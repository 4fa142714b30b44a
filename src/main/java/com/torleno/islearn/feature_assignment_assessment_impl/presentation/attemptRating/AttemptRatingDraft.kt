/*
 * Holds the editable state of a rating: the comment text, the score as entered, the decision
 * status and the attachments. default() gives an empty draft in PENDING status.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptRating

import com.torleno.islearn.feature_media_picker_api.ui.AttachmentType
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachment

data class AttemptRatingDraft(
    val text: String,
    val score: String?,
    val status: Status,
    val attachments: List<PickedAttachment>,
) {

    enum class Status {
        PENDING, ACCEPTED, DECLINED
    }

    companion object {
        fun default() = AttemptRatingDraft(
            text = "",
            score = "",
            status = Status.PENDING,
            attachments = emptyList()
        )
    }

    /**
     * Together with fileAttachments, this splits the attachments by type, so each item falls into
     * exactly one list. Both lists are recomputed on every access.
     */
    val imageAttachments get() = attachments.filter { it.type == AttachmentType.IMAGE }

    val fileAttachments get() = attachments.filter { it.type != AttachmentType.IMAGE }
}
