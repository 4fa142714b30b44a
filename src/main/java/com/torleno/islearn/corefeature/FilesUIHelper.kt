/*
 * Maps a file name to the drawable used as its file-type icon. It uses the extension that
 * FileUtils extracts and the extension groups that FileUtils.Ext defines.
 */
package com.torleno.islearn.corefeature

import androidx.annotation.DrawableRes
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.coreutils.FileUtils

object FilesUIHelper {

    /**
     * The file-type icon for [fileName], chosen by its extension; the unknown-type icon when none
     * matches.
     */
    @DrawableRes
    fun getFileExtensionIconImageResource(fileName: String): Int {
        val extension = FileUtils.getFilenameExtension(fileName)
        // Branches are tried top to bottom, so an extension in one of the group sets takes the
        // first matching set's icon and never reaches the single-extension checks. For example, if
        // getFilenameExtension returns "pdf" and no group set holds it, the pdf icon is chosen.
        return when {
            extension in FileUtils.Ext.IMAGES -> R.drawable.ic_file_type_img
            extension in FileUtils.Ext.VIDEO -> R.drawable.ic_file_type_video
            extension in FileUtils.Ext.AUDIO -> R.drawable.ic_file_type_audio
            extension in FileUtils.Ext.DOC -> R.drawable.ic_file_type_doc
            extension in FileUtils.Ext.HTML -> R.drawable.ic_file_type_html
            extension in FileUtils.Ext.TABLE -> R.drawable.ic_file_type_table
            extension in FileUtils.Ext.PRESENTATION -> R.drawable.ic_file_type_presentation
            // These are exact string comparisons, with no case folding in this method.
            extension == "pdf" -> R.drawable.ic_file_type_pdf
            extension == "zip" -> R.drawable.ic_file_type_zip
            extension == "url" -> R.drawable.ic_file_type_link
            extension == "quiz" -> R.drawable.ic_file_type_quiz
            extension == "scenario" -> R.drawable.ic_file_type_dialog
            else -> R.drawable.ic_file_type_unknown
        }
    }
}
