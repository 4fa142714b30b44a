/*
 * A domain attachment: the media picker's id and type, with the file's name.
 */
package com.torleno.islearn.feature_messaging_legacy.domain

import com.torleno.islearn.feature_media_picker_api.ui.AttachmentId
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentType

data class Attachment(
    val id: AttachmentId,
    val name: String,
    val type: AttachmentType,
)
