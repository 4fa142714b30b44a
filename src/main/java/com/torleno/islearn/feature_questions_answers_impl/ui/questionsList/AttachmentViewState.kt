package com.torleno.islearn.feature_questions_answers_impl.ui.questionsList

import androidx.annotation.DrawableRes
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentType
import com.torleno.islearn.feature_media_picker_api.ui.iconRes

/**
 * An attachment of a question or answer as its row shows it; a tap downloads it.
 */
class AttachmentViewState(
    val name: String,
    val type: AttachmentType,
    val onClickListener: () -> Unit,
) {
    @DrawableRes
    fun iconRes(): Int = type.iconRes()
}
