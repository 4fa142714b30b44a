/*
 * Holds a message being written or edited, its picked attachments and the ids of those already
 * uploaded.
 */
package com.torleno.islearn.feature_messaging_legacy.domain

import com.torleno.islearn.feature_media_picker_api.ui.AttachmentId
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachment

data class MessageDraft(
    val messageId: MessageId?,
    val text: String,
    val courseId: Long? = null,
    val attachments: List<PickedAttachment>,
    val uploadedAttachments: List<AttachmentId> = emptyList()

) {
    /**
     * A non-null messageId marks an edit of an existing message; null means a new one.
     */
    val isEdited: Boolean
        get() = this.messageId != null

    /**
     * Replaces only uploadedAttachments; the picked attachments and all other fields are kept.
     */
    fun withSentAttachments(attachments: List<AttachmentId>) =
        this.copy(uploadedAttachments = attachments)
}
