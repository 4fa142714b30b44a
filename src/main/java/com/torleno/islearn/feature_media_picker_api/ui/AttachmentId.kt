package com.torleno.islearn.feature_media_picker_api.ui

/**
 * An attachment's id: uid is the portal's id of an uploaded attachment, id the local number of one
 * picked on the device.
 */
data class AttachmentId(
    val uid: String = "",
    val id: Int = 0,
)
