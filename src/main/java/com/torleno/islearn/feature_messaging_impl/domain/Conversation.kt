/*
 * Holds one conversation with a single participant, its unread count, an optional last-message
 * summary and its messages.
 */
package com.torleno.islearn.feature_messaging_impl.domain

class Conversation (
    val id: ConversationId,
    val name: String,
    val participantId: ParticipantId,
    val participantStatus: ParticipantStatus,
    val avatarURL: String?,
    val unreadCount: Int,
    val lastMessageSummary: LastMessageSummary?,
    val messages: List<Message>
)
