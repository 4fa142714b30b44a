package com.torleno.islearn.feature_messaging_impl.app.conversation

import com.torleno.islearn.feature_messaging_impl.domain.AttachmentId
import com.torleno.islearn.feature_messaging_impl.domain.MessageId

internal data class MessageDraft(
    val messageId: MessageId?,
    val text: String,
    val courseId: Long? = null,
    val attachments: List<PickedAttachment>,
    val uploadedAttachments: List<AttachmentId> = emptyList()

) {
    /**
     * A draft with a message id edits that message; null means new.
     */
    val isEdited: Boolean
        get() = this.messageId != null

    /**
     * Replaces the uploaded ids rather than appending; picked attachments are kept.
     */
    fun withSentAttachments(attachments: List<AttachmentId>) =
        this.copy(uploadedAttachments = attachments)
}
