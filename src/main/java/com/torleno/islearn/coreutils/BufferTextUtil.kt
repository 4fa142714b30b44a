/*
 * Copies a string to the system clipboard as plain text under a fixed label, then shows a short
 * toast confirming the copy using the same context.
 */
package com.torleno.islearn.coreutils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

object BufferTextUtil {
    private const val LABEl_TEXT = "label_text"

    fun copy(context: Context?, text: String) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(LABEl_TEXT, text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, R.string.text_copied_to_clipboard, Toast.LENGTH_SHORT).show()
    }
}
