/*
 * Holds a question being written, with its optional module or training link and picked
 * attachments, and decides whether it may be sent.
 */
package com.torleno.islearn.feature_questions_answers_impl.domain.questionEditor

import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachment
import com.torleno.islearn.feature_questions_answers_api.domain.ModuleId
import com.torleno.islearn.feature_questions_answers_api.domain.TrainingId

data class QuestionDraft(
    val text: String = "",
    val moduleId: ModuleId?,
    val trainingId: TrainingId?,
    val attachments: List<PickedAttachment>,
) {
    /**
     * True when the text is non-blank and at most 10,000 characters, or when any attachment
     * exists, so 12,000 characters plus one image still passes.
     */
    val isValid get() =
        (text.isNotBlank() && text.length <= MAX_QUESTION_TEXT_LENGTH)
            || attachments.isNotEmpty()

    fun hasModule() = moduleId != null || trainingId != null

    /**
     * Returns a copy with surrounding whitespace trimmed from the text and every other field kept.
     */
    fun clear() = copy(
        text = text.trim(),
    )

    companion object {
        const val MAX_QUESTION_TEXT_LENGTH = 10_000
    }
}
