package com.torleno.islearn.feature_messaging_impl.domain.interfaces.gateway

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_messaging_impl.domain.MessagesParam
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessage
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessageId

interface IGetMessagesGateway {
    /** The page of messages before [lastMessageId] (the latest ones when null), the oldest first. */
    suspend fun getNextPage(lastMessageId: ChatMessageId?, param: MessagesParam): ApiResult<List<ChatMessage>>
}
