/*
 * Copies message text to the system clipboard as plain text and confirms with a short toast.
 */
package com.torleno.islearn.feature_messaging_impl.ui.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.torleno.islearn.feature_messaging_impl.R

object BufferTextUtil {
    private const val LABEL_MESSAGE_TEXT = "label message text"

    fun copy(context: Context?, text: String) {
        // A null context or a missing clipboard service ends the call silently, with nothing
        // copied and no toast.
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // The label only describes the clip; the text goes in unchanged.
        clipboard.setPrimaryClip(ClipData.newPlainText(LABEL_MESSAGE_TEXT, text))
        val toast = Toast.makeText(
            context,
            R.string.text_copied_to_clipboard,
            Toast.LENGTH_SHORT
        )
        toast.show()
    }
}
