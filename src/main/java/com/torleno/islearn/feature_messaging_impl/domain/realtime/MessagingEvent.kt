/*
 * Realtime messaging events, matched exhaustively with when in GroupChatRealtimeUpdater. Every
 * case except RefreshChatList carries the ChatId it concerns. RemoveMessages also lists the ids of
 * the messages to drop from that chat.
 */
package com.torleno.islearn.feature_messaging_impl.domain.realtime

import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessageId

sealed interface MessagingEvent {
    object RefreshChatList : MessagingEvent
    data class RemoveChat(val chatId: ChatId) : MessagingEvent
    data class RefreshChat(val chatId: ChatId) : MessagingEvent
    data class AddCurrentUserToChat(val chatId: ChatId) : MessagingEvent
    data class RemoveCurrentUserFromChat(val chatId: ChatId) : MessagingEvent
    data class SetCurrentUserOwner(val chatId: ChatId) : MessagingEvent
    data class RemoveMessages(val chatId: ChatId, val messageIds: List<ChatMessageId>) :
        MessagingEvent
}
