/*
 * Copies a picked file into a target File and returns the target, or null when a content stream
 * cannot be opened.
 */
package com.torleno.islearn.feature_messaging_legacy.domain

import android.os.Build
import java.io.File
import java.io.InputStream

class FileCopier(
    private val provideInputStreamOrNull: (absolutePath: String) -> InputStream?
) {
    fun copyOrNull(from: String, to: File): File? {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && from.startsWith(CONTENT_PREFIX) -> {
                // If the provider gives no stream, this returns null and leaves the target file
                // untouched.
                val inputStream = provideInputStreamOrNull(from) ?: return null
                inputStream.use { to.writeBytes(it.readBytes()) }
                to
            }
            else -> File(from).copyTo(to, overwrite = true)
        }
    }

    companion object {
        private const val CONTENT_PREFIX = "content://"
    }
}
