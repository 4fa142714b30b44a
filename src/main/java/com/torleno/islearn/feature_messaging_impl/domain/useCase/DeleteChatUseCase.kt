/*
 * Deletes a chat by calling the portal gateway and then, only when that call succeeds, the local
 * deletion repository, with both steps run on the io context.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.gateway.IDeleteChatGateway
import com.torleno.islearn.feature_messaging_impl.domain.interfaces.repository.IChatDeletionRepository
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import javax.inject.Inject
import kotlinx.coroutines.withContext

/** Deletes the chat on the portal and on the device. */
class DeleteChatUseCase @Inject constructor(
    private val gateway: IDeleteChatGateway,
    private val repository: IChatDeletionRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    suspend operator fun invoke(chatId: String): ApiResult<Unit> = withContext(coroutineContextProvider.io) {
        // The gateway result is returned unchanged through also. On failure the local copy is
        // kept, so this call never removes a chat from the device that the portal failed to
        // delete.
        gateway.deleteChat(chatId).also { if (it is ApiResult.Success) repository.deleteChat(ChatId(chatId)) }
    }
}
