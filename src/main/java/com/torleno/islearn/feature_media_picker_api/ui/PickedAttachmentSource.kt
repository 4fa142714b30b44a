package com.torleno.islearn.feature_media_picker_api.ui

sealed class PickedAttachmentSource {

    /** A file on the device, not uploaded yet. */
    data class Local(
        val path: String,
    ) : PickedAttachmentSource()

    /** An attachment already on the portal, shown from its preview address. */
    data class Remote(
        val id: AttachmentId,
        val previewUrl: String,
    ) : PickedAttachmentSource()
}
