/*
 * Defines the one-off events the chat list screen sends out: scrolling to the top, showing actions
 * or a delete confirmation for a legacy conversation, reporting a delete result, and navigation.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chatList

import com.torleno.islearn.feature_messaging_common.legacy.DeleteConversationResult
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatSummary
import com.torleno.islearn.feature_messaging_impl.presentation.chat.ChatType

internal sealed interface ChatListEvent {

    object ScrollToTop : ChatListEvent

    data class ShowActions(val summary: ChatSummary.Conversation) : ChatListEvent

    data class ShowDeleteConfirmationDialog(val summary: ChatSummary.Conversation) :
        ChatListEvent

    data class ShowDeleteResult(val summary: DeleteConversationResult) : ChatListEvent

    sealed interface Navigation {
        /**
         * OpenChat can be built from a chat type alone, in which case chatId stays null.
         */
        data class OpenChat(val chatId: ChatId? = null, val type: ChatType) : Navigation
    }
}
