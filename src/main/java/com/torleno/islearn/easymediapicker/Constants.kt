/*
 * Groups the constants shared by the media picker: numeric request codes, string keys for Bundle
 * values, and a default folder name.
 */
package com.torleno.islearn.easymediapicker

object Constants {

  object RequestCodes {
    const val SOURCE_CHOOSER = 16384
    const val PICK_MEDIA_FROM_GALLERY = 4972
    const val EASY_IMAGE_IDENTIFICATOR = 876
  }

  object BundleKeys {
    const val FOLDER_NAME = "com.torleno.islearn.folder_name"
    const val COPY_TAKEN_MEDIA = "com.torleno.islearn.easymedia.copy_taken_media"
    const val COPY_PICKED_MEDIA = "com.torleno.islearn.easymedia.copy_picked_media"
  }

  const val DEFAULT_FOLDER_NAME = "EasyMedia"

}
