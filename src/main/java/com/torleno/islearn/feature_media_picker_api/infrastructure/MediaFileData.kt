package com.torleno.islearn.feature_media_picker_api.infrastructure

import java.io.File
import java.io.Serializable

/**
 * A picked file as the picker hands it on: the name the user saw and the file holding its bytes.
 * isTmp is true for the picker's own copies, which the receiver may delete once it is done.
 */
data class MediaFileData(
    val name: String,
    val file: File,
    val isTmp: Boolean,
) : Serializable
