package com.torleno.islearn.feature_messaging_impl.domain.models

import com.torleno.islearn.feature_media_picker_api.ui.AttachmentType

/**
 * A file attached to a message; an image's [imageUrl] is known once its download address is.
 */
data class MessageAttachment(
    val id: AttachmentId,
    val type: AttachmentType,
    val name: String,
    val size: Long,
    val imageUrl: String?,
    val messageId: ChatMessageId,
)
