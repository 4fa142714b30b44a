/*
 * Asks the portal to delete a chat; the outcome comes as ApiResult.
 */
package com.torleno.islearn.feature_messaging_impl.domain.interfaces.gateway

import com.torleno.islearn.coreremote.result.ApiResult

interface IDeleteChatGateway {
    suspend fun deleteChat(chatId: String): ApiResult<Unit>
}
