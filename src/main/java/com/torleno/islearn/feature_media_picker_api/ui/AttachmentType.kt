/*
 * Classifies an attachment by its file name's extension and picks a UI kit icon for each type.
 * attachmentType does the classification, the String extension forwards to it, and iconRes maps
 * types to drawables.
 */
package com.torleno.islearn.feature_media_picker_api.ui

import androidx.annotation.DrawableRes
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.coreutils.files.FileUtils

enum class AttachmentType {
    IMAGE,
    VIDEO,
    AUDIO,
    DOC,
    HTML,
    TABLE,
    PRESENTATION,
    PDF,
    ZIP,
    URL,
    QUIZ,
    DIALOG,
    UNKNOWN
}

/**
 * The attachment's type, from its file name's extension in any case.
 */
fun attachmentType(fileName: String): AttachmentType {
    // Takes the text after the last dot and lowercases it, so "report.final.PDF" gives "pdf".
    val extension = fileName.substringAfterLast('.', "").lowercase()
    // Checks run in order and the first match wins, so an extension found in two groups takes the
    // earlier type; the last five types each compare with one extension.
    return when {
        extension in FileUtils.Ext.IMAGES -> AttachmentType.IMAGE
        extension in FileUtils.Ext.VIDEO -> AttachmentType.VIDEO
        extension in FileUtils.Ext.AUDIO -> AttachmentType.AUDIO
        extension in FileUtils.Ext.DOC -> AttachmentType.DOC
        extension in FileUtils.Ext.HTML -> AttachmentType.HTML
        extension in FileUtils.Ext.TABLE -> AttachmentType.TABLE
        extension in FileUtils.Ext.PRESENTATION -> AttachmentType.PRESENTATION
        extension == FileUtils.Ext.PDF -> AttachmentType.PDF
        extension == FileUtils.Ext.ZIP -> AttachmentType.ZIP
        extension == FileUtils.Ext.URL -> AttachmentType.URL
        extension == FileUtils.Ext.QUIZ -> AttachmentType.QUIZ
        extension == FileUtils.Ext.DIALOG -> AttachmentType.DIALOG
        else -> AttachmentType.UNKNOWN
    }
}

/**
 * Without the JvmName, this and the top-level attachmentType(String) would share the same JVM
 * signature in this file's class.
 */
@JvmName("attachmentTypeOfName")
fun String.attachmentType(): AttachmentType = attachmentType(this)

@DrawableRes
fun AttachmentType.iconRes(): Int = when (this) {
    AttachmentType.IMAGE -> R.drawable.ic_file_type_img
    AttachmentType.VIDEO -> R.drawable.ic_file_type_video
    AttachmentType.AUDIO -> R.drawable.ic_file_type_audio
    AttachmentType.DOC -> R.drawable.ic_file_type_doc
    AttachmentType.HTML -> R.drawable.ic_file_type_html
    AttachmentType.TABLE -> R.drawable.ic_file_type_table
    AttachmentType.PRESENTATION -> R.drawable.ic_file_type_presentation
    AttachmentType.PDF -> R.drawable.ic_file_type_pdf
    AttachmentType.ZIP -> R.drawable.ic_file_type_zip
    AttachmentType.URL -> R.drawable.ic_file_type_link
    AttachmentType.QUIZ -> R.drawable.ic_file_type_quiz
    AttachmentType.DIALOG -> R.drawable.ic_file_type_dialog
    AttachmentType.UNKNOWN -> R.drawable.ic_file_type_unknown
}
