package com.torleno.islearn.feature_media_picker_api.domain

import java.io.Serializable

/**
 * A folder of the device's media (MediaStore's bucket), or one of the picker's "all photos" and
 * "all videos" lists, which have no bucket id.
 */
data class MediaDirectory(
    val id: String?,
    val name: String,
) : Serializable
