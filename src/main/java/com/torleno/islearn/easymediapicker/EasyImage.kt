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
   * A getter, so each read gives a new timestamp. Read it once per capture and reuse the value.
   */
  override val cameraFilenamePrefix: String
    get() = "IMG_" + currentTimeToFilename()
  override val cameraFilenameSuffix: String
    get() = ".jpg"
  override val intentAction: String
    get() = MediaStore.ACTION_IMAGE_CAPTURE
  override val intentType: String
    get() = "image/*"
  override val mediaType: MediaType
    get() = MediaType.IMAGE
  override val galleryUri: Uri
    get() = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

  /**
   * Delegates to mEasyMediaFiles. The image-specific values above do not affect it.
   */
  override fun getFilePathFromContentUri(uri: Uri, context: Context): String {
    return mEasyMediaFiles.getFilePathFromContentUri(uri, context)
  }
}
