/*
 * Sends a chat's new name and description to the portal on the io context and, once the portal
 * reports success, refreshes the stored chat through reload.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_messaging_impl.data.local.ChatRepository
import com.torleno.islearn.feature_messaging_impl.data.remote.ChatGateway
import javax.inject.Inject
import kotlinx.coroutines.withContext

/** Renames the group chat and changes its description; the chat is reloaded. */
class EditChatUseCase @Inject internal constructor(
    private val gateway: ChatGateway,
    private val repository: ChatRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    suspend operator fun invoke(chatId: String, name: String, description: String): ApiResult<Unit> =
        withContext(coroutineContextProvider.io) {
            // The portal result passes through also unchanged. On failure no reload runs, and the
            // stored chat keeps its old name and description.
            gateway.editChat(chatId, name, description).also { if (it is ApiResult.Success) reload(gateway, repository, chatId) }
        }
}
