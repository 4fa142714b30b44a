/*
 * Maps each attachment type to the drawable used as its icon, with OTHER falling back to a generic
 * icon. Because the when is used as a value, it must cover every type.
 */
package com.torleno.islearn.feature_questions_answers_impl.ui.extension

import androidx.annotation.DrawableRes
import com.torleno.islearn.feature_questions_answers_impl.R
import com.torleno.islearn.feature_questions_answers_impl.domain.Attachment

@DrawableRes
internal fun Attachment.Type.iconRes(): Int
    = when (this) {
        Attachment.Type.VIDEO -> R.drawable.ic_attachment_video
        Attachment.Type.IMAGE -> R.drawable.ic_attachment_image
        Attachment.Type.OTHER -> R.drawable.ic_attachment_unknown
    }
