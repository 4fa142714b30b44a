/*
 * Copies a source given as a content URI string or a plain path into a target file, overwriting
 * it. On Android Q and later, content strings go through the content resolver.
 */
package com.torleno.islearn.coreutils.files

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import java.io.File
import java.io.IOException

class FileCopier(private val context: Context) {

    companion object {
        private const val CONTENT_PREFIX = "content://"
    }

    @Throws(IOException::class)
    fun copyOrNull(from: String, to: File): File? {
        val uri = Uri.parse(from)
        return if (SDK_INT >= Build.VERSION_CODES.Q && from.startsWith(CONTENT_PREFIX)) {
            // If the resolver returns no stream, the result is null rather than an exception.
            val inputStream = context.contentResolver.openInputStream(uri) ?: return null
            inputStream.use { to.writeBytes(it.readBytes()) }
            to
        } else {
            File(from).copyTo(to, true)
        }
    }

}
