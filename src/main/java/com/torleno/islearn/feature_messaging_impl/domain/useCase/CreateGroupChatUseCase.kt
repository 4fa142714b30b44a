package com.torleno.islearn.feature_messaging_impl.domain.useCase

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_messaging_impl.data.local.ChatRepository
import com.torleno.islearn.feature_messaging_impl.data.remote.ChatGateway
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatCreationData
import com.torleno.islearn.feature_messaging_impl.presentation.ChatMembersProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Creates a group chat with the chosen employees; the chat and its members are stored, and the
 * choice is cleared. Gives the new chat's id.
 */
class CreateGroupChatUseCase @Inject internal constructor(
    private val gateway: ChatGateway,
    private val repository: ChatRepository,
    private val chatMembersProvider: ChatMembersProvider,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    suspend operator fun invoke(data: ChatCreationData): ApiResult<String> = withContext(coroutineContextProvider.io) {
        gateway.createGroupChat(data.name, data.description, data.memberIds).map { chatId ->
            reload(gateway, repository, chatId.value)
            chatMembersProvider.clear()
            chatId.value
        }
    }
}
