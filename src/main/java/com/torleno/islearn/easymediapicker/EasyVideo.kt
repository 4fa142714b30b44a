/*
 * Configures the shared picker for video: capture uses the video capture action and writes a
 * timestamped ".mp4" file with a "VID_" prefix, gallery picks come from external video content,
 * and results are tagged VIDEO.
 */
package com.torleno.islearn.easymediapicker

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.torleno.islearn.coredomain.model.consts.MediaType

object EasyVideo : EasyMedia() {
    override fun getCameraFilenamePrefix(): String {
        return "VID_".plus(currentTimeToFilename())
    }

    override fun getCameraFilenameSuffix(): String {
        return ".mp4"
    }

    override fun getIntentAction(): String {
        return MediaStore.ACTION_VIDEO_CAPTURE
    }

    override fun getIntentType(): String {
        return "video/*"
    }

    override fun getGalleryUri(): Uri {
        return MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    }

    override fun getMediaType(): MediaType {
        return MediaType.VIDEO
    }

    override fun getFilePathFromContentUri(uri: Uri, context: Context): String? {
        // Returns the Uri itself, so camera detection compares Uri strings directly.
        return uri.toString()
    }
}
