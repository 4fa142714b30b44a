package com.torleno.islearn.feature_media_picker_impl.utils

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.easymediapicker.EasyMediaFiles
import org.threeten.bp.format.DateTimeFormatter
import java.io.File
import javax.inject.Inject

/**
 * Makes the empty file that a camera app writes a photo into, among the picker's temporary media,
 * and the content uri (the app's FileProvider) that the camera app is given for it.
 */
class CreateCameraUriHelper @Inject constructor(
    private val context: Context,
    private val dateProvider: IThreeTenDateProvider,
) {
    fun create(): Pair<File, Uri> {
        val time = dateProvider.currentZonedDateTime().format(DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss"))
        val file = EasyMediaFiles().getCameraMediaLocation(context, "IMG_${time}_", ".jpg")
        return file to FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    }
}
