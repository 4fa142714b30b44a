/*
 * Asks the gateway to leave the chat and deletes the chat from local storage only when that call
 * succeeds.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.gateway.ILeaveChatGateway
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository.IChatDeletionRepository
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import javax.inject.Inject
import kotlinx.coroutines.withContext

/** The user leaves the group chat, which is then removed from the device. */
class LeaveChatUseCase @Inject constructor(
    private val gateway: ILeaveChatGateway,
    private val repository: IChatDeletionRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    /**
     * Runs on the io context, so callers may call it from the main thread.
     */
    suspend operator fun invoke(chatId: String): ApiResult<Unit> = withContext(coroutineContextProvider.io) {
        // `also` hands back the gateway's result unchanged, so a failed leave keeps the local chat
        // and the caller gets the error.
        gateway.leaveChat(chatId).also { if (it is ApiResult.Success) repository.deleteChat(ChatId(chatId)) }
    }
}
