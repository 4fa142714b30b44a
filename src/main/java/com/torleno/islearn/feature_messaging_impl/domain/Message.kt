package com.torleno.islearn.feature_messaging_impl.domain

import org.threeten.bp.ZonedDateTime

data class Message(
    val id: MessageId,
    val senderId: ParticipantId,
    val text: MessageText,
    val attachments: List<Attachment>,
    val attachedCourse: String?,
    val createdAt: ZonedDateTime,
    val updatedAt: ZonedDateTime?,
    val deletedAt: ZonedDateTime?,
) {
    /**
     * Declared outside the constructor, so it is left out of equals and copy. A null updatedAt, or
     * one not after createdAt, counts as unedited.
     */
    val isEdited: Boolean by lazy {
        updatedAt != null && updatedAt.isAfter(createdAt)
    }
}
