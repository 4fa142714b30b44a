/*
 * Conversation events keyed by numeric ids, unlike the string ids of ChatMessage.
 */
package com.torleno.islearn.feature_realtime_notifications_api

/**
 * Events of the older (v1) direct conversations.
 */
sealed interface ConversationMessage : MessagingNotification {
    /**
     * Every kind has this id, so a consumer can route an event by conversation without matching
     * its subtype.
     */
    val conversationId: Long

    data class NewMessages(override val conversationId: Long) : ConversationMessage

    data class UnreadConversationCountChanged(override val conversationId: Long) : ConversationMessage

    data class MessageEdited(override val conversationId: Long, val messageId: Long) : ConversationMessage

    data class MessageDeleted(override val conversationId: Long, val messageId: Long) : ConversationMessage
}
