/*
 * An answer as written before it is sent: its text and the attachments picked for it.
 */
package com.torleno.islearn.feature_questions_answers_impl.domain.questionsList

import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachment

data class AnswerDraft(
    val text: String,
    val attachments: List<PickedAttachment>,
)
