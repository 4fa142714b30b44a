package com.torleno.islearn.feature_messaging_impl.domain.interfaces.gateway

import com.torleno.islearn.coreremote.result.ApiResult

interface IMarkMessageAsReadGateway {
    /** Marks the messages of [chatId] up to [messageId] as read by the user. */
    suspend fun markAsRead(chatId: String, messageId: String): ApiResult<Unit>
}
