/*
 * Every kind except UnreadChatCounterUpdated names the affected chat by its string id; that one
 * carries the new unread total instead.
 */
package com.torleno.islearn.feature_realtime_notifications_api

/**
 * Events of the chats (direct and group).
 */
sealed interface ChatMessage : MessagingNotification {

    data class MessageAdded(val chatId: String) : ChatMessage

    /**
     * Holds a list of message ids, so one event can cover several deletions.
     */
    data class MessagesRemoved(val chatId: String, val messageIds: List<String>) : ChatMessage

    data class ChatRemoved(val chatId: String) : ChatMessage

    data class CurrentUserRemovedFromChat(val chatId: String) : ChatMessage

    data class CurrentUserBecameOwner(val chatId: String) : ChatMessage

    data class CurrentUserAddedToChat(val chatId: String) : ChatMessage

    data class UnreadChatCounterUpdated(val count: Int) : ChatMessage
}
