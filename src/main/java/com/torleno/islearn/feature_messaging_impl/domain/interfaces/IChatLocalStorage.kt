package com.torleno.islearn.feature_messaging_impl.domain.interfaces

import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessageId

/**
 * What realtime events change in the stored chats.
 */
interface IChatLocalStorage {
    suspend fun deleteChat(chatId: ChatId)

    suspend fun removeMessages(chatId: ChatId, messageIds: List<ChatMessageId>)
}
