package com.torleno.islearn.feature_messaging_impl.presentation.chat

import androidx.annotation.DrawableRes
import com.torleno.islearn.feature_messaging_impl.domain.models.AttachmentId

/**
 * An attachment of a message as its row shows it: an image, or a file with its name, type and size.
 */
sealed interface MessageAttachmentItem {
    val id: AttachmentId

    data class Image(override val id: AttachmentId, val imageUrl: String?) : MessageAttachmentItem

    data class File(
        override val id: AttachmentId,
        val name: String,
        val info: String,
        @DrawableRes val icon: Int,
    ) : MessageAttachmentItem
}
