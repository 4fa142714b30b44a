/*
 * Callbacks from chat list rows to their host: a conversation tap, a request for a conversation's
 * action dialog, and a chat tap that carries the chat's type. ChatListFragment forwards each one
 * unchanged to ChatListViewModel.
 */
package com.torleno.islearn.feature_messaging_impl.ui.chatList.adapter

import com.torleno.islearn.feature_messaging_common.legacy.ConversationId
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.presentation.chat.ChatType

interface IChatItemCallback {
    fun onOpenConversation(id: ConversationId)

    fun onOpenActionDialog(id: ConversationId)

    fun onOpenChat(chatId: ChatId, chatType: ChatType)
}
