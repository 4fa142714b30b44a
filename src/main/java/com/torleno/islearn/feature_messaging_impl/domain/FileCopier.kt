package com.torleno.islearn.feature_messaging_impl.domain

import android.content.Context
import android.net.Uri
import java.io.File
import javax.inject.Inject

/**
 * Copies a picked file into [to], so that it can be uploaded after the picker's copy is gone.
 */
class FileCopier @Inject constructor(
    private val context: Context,
) {
    fun copy(from: File, to: File): File {
        to.parentFile?.mkdirs()
        context.contentResolver.openInputStream(Uri.fromFile(from))!!.use { input ->
            to.outputStream().use { input.copyTo(it) }
        }
        return to
    }
}
