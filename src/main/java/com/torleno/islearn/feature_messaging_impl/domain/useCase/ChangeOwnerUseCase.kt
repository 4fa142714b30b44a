/*
 * Changes a group chat's owner on the IO context and, if the portal accepts, stores the chat again
 * through reload. reload is internal and top-level, so other use cases in the module can call it
 * too.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_messaging_impl.data.local.ChatRepository
import com.torleno.islearn.feature_messaging_impl.data.remote.ChatGateway
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import javax.inject.Inject
import kotlinx.coroutines.withContext

/** Hands the group chat to another member; the chat is reloaded. */
class ChangeOwnerUseCase @Inject internal constructor(
    private val gateway: ChatGateway,
    private val repository: ChatRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    suspend operator fun invoke(chatId: String, memberId: String): ApiResult<Unit> = withContext(coroutineContextProvider.io) {
        // The changeOwner result is returned as it is; what reload does never changes it.
        gateway.changeOwner(chatId, memberId).also { if (it is ApiResult.Success) reload(gateway, repository, chatId) }
    }
}

/** Stores the chat and its members as the portal has them now. */
internal suspend fun reload(gateway: ChatGateway, repository: ChatRepository, chatId: String) {
    // The two loads do not depend on each other. A failed chat load still lets the members load,
    // and each failure leaves only its own part of storage unchanged.
    gateway.getChat(chatId, null).let { if (it is ApiResult.Success) repository.updateChat(it.data) }
    gateway.getMembers(chatId).let { if (it is ApiResult.Success) repository.updateMembers(ChatId(chatId), it.data.first, it.data.second) }
}
