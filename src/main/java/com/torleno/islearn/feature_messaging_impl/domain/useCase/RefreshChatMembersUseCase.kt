/*
 * Fetches one chat's members from the gateway on the io context and, on success, writes them to
 * the chat repository.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_messaging_impl.data.local.ChatRepository
import com.torleno.islearn.feature_messaging_impl.data.remote.ChatGateway
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Loads a group chat's members from the portal and stores them.
 */
class RefreshChatMembersUseCase @Inject internal constructor(
    private val gateway: ChatGateway,
    private val repository: ChatRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    suspend operator fun invoke(chatId: String): ApiResult<Unit> = withContext(coroutineContextProvider.io) {
        // The success value is destructured into members and actualIds, and both go to
        // updateMembers. On error, map skips the write and the error is returned.
        gateway.getMembers(chatId).map { (members, actualIds) -> repository.updateMembers(ChatId(chatId), members, actualIds) }
    }
}
