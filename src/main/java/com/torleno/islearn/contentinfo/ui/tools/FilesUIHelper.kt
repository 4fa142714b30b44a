/*
 * Chooses a file-type icon drawable for an attachment from the filename extension of its title.
 * Any extension that no branch matches falls through to the unknown-file icon.
 */
package com.torleno.islearn.contentinfo.ui.tools

import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.corecontent.domain.model.content.Attachment
import com.torleno.islearn.coreutils.FileUtils

object FilesUIHelper {

    /**
     * Returns R drawable resource Id for [attachment] icon image, chosen by its file extension
     */
    fun getAttachmentIconImageResource(attachment: Attachment): Int {
        val extension = FileUtils.getFilenameExtension(attachment.title)
        // Branches are tested top to bottom and the first match wins, so an extension found in
        // more than one FileUtils.Ext set gets the icon of the earlier set.
        return when {
            extension in FileUtils.Ext.IMAGES -> R.drawable.ic_file_type_img
            extension in FileUtils.Ext.VIDEO -> R.drawable.ic_file_type_video
            extension in FileUtils.Ext.AUDIO -> R.drawable.ic_file_type_audio
            extension in FileUtils.Ext.DOC -> R.drawable.ic_file_type_doc
            extension in FileUtils.Ext.HTML -> R.drawable.ic_file_type_html
            extension in FileUtils.Ext.TABLE -> R.drawable.ic_file_type_table
            extension in FileUtils.Ext.PRESENTATION -> R.drawable.ic_file_type_presentation
            // Exact String equality is case-sensitive, so "pdf" matches here but "PDF" does not.
            extension == "pdf" -> R.drawable.ic_file_type_pdf
            extension == "zip" -> R.drawable.ic_file_type_zip
            extension == "url" -> R.drawable.ic_file_type_link
            extension == "quiz" -> R.drawable.ic_file_type_quiz
            extension == "scenario" -> R.drawable.ic_file_type_dialog
            else -> R.drawable.ic_file_type_unknown
        }
    }
}
