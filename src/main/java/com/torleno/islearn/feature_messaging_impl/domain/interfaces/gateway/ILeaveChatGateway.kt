/*
 * Portal call for leaving a chat, with the outcome as ApiResult.
 */
package com.torleno.islearn.feature_messaging_impl.domain.interfaces.gateway

import com.torleno.islearn.coreremote.result.ApiResult

interface ILeaveChatGateway {
    suspend fun leaveChat(chatId: String): ApiResult<Unit>
}
