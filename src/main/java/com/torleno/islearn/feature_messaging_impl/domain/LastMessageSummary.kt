/*
 * Summarises a conversation's latest message: its id, text, attachment count and sender.
 */
package com.torleno.islearn.feature_messaging_impl.domain

class LastMessageSummary (
    val id: MessageId,
    val text: String,
    val attachmensCount: Int,
    val senderId: ParticipantId
)
