/*
 * Domain record of one chat message, with its timestamps, optional subject and attachments.
 */
package com.torleno.islearn.feature_messaging_impl.domain.models

import org.threeten.bp.ZonedDateTime

data class ChatMessage(
    val id: ChatMessageId,
    val type: ChatMessageType,
    val createdAt: ZonedDateTime,
    val updatedAt: ZonedDateTime?,
    val deletedAt: ZonedDateTime?,
    val subject: ChatMessageSubject?,
    val attachments: List<MessageAttachment>
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    val memberId = type.memberId
}
