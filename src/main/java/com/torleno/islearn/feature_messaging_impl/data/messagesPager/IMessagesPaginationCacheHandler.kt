package com.torleno.islearn.feature_messaging_impl.data.messagesPager

import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessage
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessageId

/**
 * What the messages' pager keeps on the device as it loads pages, and how far the screen shows them.
 */
interface IMessagesPaginationCacheHandler {
    suspend fun getPageLastMessageId(chatId: String, id: ChatMessageId?): ChatMessageId?

    fun setPageToken(token: MessagesProvider.PageToken)

    suspend fun update(chatId: String, messages: List<ChatMessage>)
}
