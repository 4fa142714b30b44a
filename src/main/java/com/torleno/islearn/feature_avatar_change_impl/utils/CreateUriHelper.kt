/*
 * Builds a FileProvider content Uri for a new JPEG path in the app's external pictures directory,
 * named from the current time that the injected date provider gives. Only the path and Uri are
 * made here; no file is created on disk.
 */
package com.torleno.islearn.feature_avatar_change_impl.utils

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import java.io.File
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

internal class CreateUriHelper @Inject constructor(
    private val context: Context,
    private val dateProvider: IThreeTenDateProvider,
) {
    fun createUri(): Uri {
        // When external storage is unavailable, dir is null, and File(null, name) then resolves
        // the bare name relative to the working directory.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
        val newFile = File(dir, generateImageName(dateProvider.currentZonedDateTime()))
        return FileProvider.getUriForFile(
            context,
            context.applicationContext?.packageName.plus(".provider"),
            newFile
        )
    }

    private fun generateImageName(currentDate: ZonedDateTime): String {
        // Produces names shaped like image-dd-MM-yyyy-HH-mm-ss.jpg, which have one-second
        // resolution, so two calls within the same second return the same path.
        return "image-" + CURRENT_IMAGE_NAME_DATE_FORMAT.run {
            DateTimeFormatter.ofPattern(this)
        }.format(currentDate) + IMAGE_EXTENSION
    }

    companion object {
        private const val CURRENT_IMAGE_NAME_DATE_FORMAT = "dd-MM-yyyy-HH-mm-ss"
        private const val IMAGE_EXTENSION = ".jpg"
    }
}
