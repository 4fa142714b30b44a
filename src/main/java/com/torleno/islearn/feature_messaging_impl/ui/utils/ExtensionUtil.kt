/*
 * Maps each attachment type to a drawable icon resource. Stored attachments and picked attachments
 * both reuse that one mapping through their type field.
 */
package com.torleno.islearn.feature_messaging_impl.ui.utils

import androidx.annotation.DrawableRes
import com.torleno.islearn.feature_messaging_impl.R
import com.torleno.islearn.feature_messaging_impl.app.conversation.PickedAttachment
import com.torleno.islearn.feature_messaging_impl.domain.Attachment
import com.torleno.islearn.feature_messaging_impl.domain.AttachmentType

@DrawableRes
fun AttachmentType.iconRes(): Int {
    // The when has no else branch, so it must cover every AttachmentType value. Adding a new type
    // stops compilation until it is given an icon here.
    return when (this) {
        AttachmentType.IMAGE -> R.drawable.ic_attachment_type_img
        AttachmentType.VIDEO -> R.drawable.ic_attachment_type_video
        AttachmentType.AUDIO -> R.drawable.ic_attachment_type_audio
        AttachmentType.DOC -> R.drawable.ic_attachment_type_doc
        AttachmentType.HTML -> R.drawable.ic_attachment_type_html
        // TABLE attachments share the spreadsheet icon.
        AttachmentType.TABLE -> R.drawable.ic_attachment_type_excel
        AttachmentType.PRESENTATION -> R.drawable.ic_attachment_type_presentation
        AttachmentType.PDF -> R.drawable.ic_attachment_type_pdf
        AttachmentType.ZIP -> R.drawable.ic_attachment_type_zip
        AttachmentType.URL -> R.drawable.ic_attachment_type_link
        AttachmentType.QUIZ -> R.drawable.ic_attachment_type_quiz
        AttachmentType.DIALOG -> R.drawable.ic_attachment_type_dialog
        // UNKNOWN gets its own generic icon rather than borrowing another type's icon.
        AttachmentType.UNKNOWN -> R.drawable.ic_attachment_type_unknown
    }
}

@DrawableRes
fun Attachment.typeIconRes(): Int {
    return type.iconRes()
}

@DrawableRes
fun PickedAttachment.typeIconRes(): Int {
    return type.iconRes()
}
