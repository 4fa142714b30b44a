/*
 * Specializes EasyMedia for still images. It fills in the hooks EasyMedia declares: camera file
 * name parts, capture intent action, MIME filter, media type and gallery URI. Resolving content
 * URIs is delegated to the shared mEasyMediaFiles helper.
 */
package com.torleno.islearn.easymediapicker

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.torleno.islearn.coredomain.model.consts.MediaType

/**
 * EasyImage is a utility class using EasyMedia and setting Image specific values.
 */
object EasyImage : EasyMedia() {
  /**
   * The name is IMG_ followed by the time-based text from currentTimeToFilename, and the .jpg
   * suffix comes from the next method.
   */
  override fun getCameraFilenamePrefix(): String = "IMG_" + currentTimeToFilename()
  override fun getCameraFilenameSuffix(): String = ".jpg"
  override fun getIntentAction(): String = MediaStore.ACTION_IMAGE_CAPTURE
  override fun getIntentType(): String = "image/*"
  override fun getMediaType(): MediaType = MediaType.IMAGE
  override fun getGalleryUri(): Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

  /**
   * The nullable return means callers must handle a URI for which no file path is resolved.
   */
  override fun getFilePathFromContentUri(uri: Uri, context: Context): String? {
    return mEasyMediaFiles.getFilePathFromContentUri(uri, context)
  }
}
