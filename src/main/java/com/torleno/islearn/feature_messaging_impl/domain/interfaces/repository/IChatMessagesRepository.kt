package com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository

import com.torleno.islearn.feature_messaging_impl.domain.models.AttachmentUrl
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessage
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessageId
import kotlinx.coroutines.flow.Flow

interface IChatMessagesRepository {
    /** The stored messages of [chatId], the latest first. */
    fun observeMessages(chatId: String): Flow<List<ChatMessage>>

    /** The stored message a page after [id] (from the latest when null) would end at; null when none is stored. */
    suspend fun getPageLastMessageId(chatId: String, id: ChatMessageId?): ChatMessageId?

    /** Stores [messages] of [chatId], replacing those with the same ids. */
    suspend fun updateMessages(chatId: String, messages: List<ChatMessage>)

    suspend fun removeMessages(chatId: String, messageIds: List<ChatMessageId>)

    suspend fun getMessage(messageId: ChatMessageId): ChatMessage?

    /** Stores where the attachments' images are. */
    suspend fun updateImageUrls(urls: List<AttachmentUrl>)
}
