package com.torleno.islearn.feature_messaging_impl.domain.interfaces

import com.torleno.islearn.feature_messaging_impl.data.messagesPager.MessagesProvider
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessage
import kotlinx.coroutines.flow.Flow

interface IMessagesProvider {
    /** The chat's stored messages, the latest first, down to the pages loaded so far. */
    suspend fun observe(chatId: String): Flow<Pair<MessagesProvider.PageToken, List<ChatMessage>>>
}
