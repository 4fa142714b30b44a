package com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository

import com.torleno.islearn.feature_messaging_impl.domain.models.Chat
import kotlinx.coroutines.flow.Flow

interface IObserveChatRepository {
    /** The stored chat [chatId], each time it changes. */
    fun observe(chatId: String): Flow<Chat>

    /** The stored group chats the user owns. */
    fun observeMyGroupChats(): Flow<List<Chat>>
}
