/*
 * Fetches a chat from the gateway and stores the update while holding the chat list store lock.
 * For a group chat it then passes the senders of the updated messages to
 * RefreshGroupChatMembersUseCase, which loads the members when any sender is unknown.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_messaging_impl.data.local.ChatListRepository
import com.torleno.islearn.feature_messaging_impl.data.local.ChatRepository
import com.torleno.islearn.feature_messaging_impl.data.remote.ChatGateway
import com.torleno.islearn.feature_messaging_impl.domain.models.Chat
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import javax.inject.Inject
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Loads a chat as it is now on the portal with its latest messages, and stores it.
 */
class RefreshChatUseCase @Inject internal constructor(
    private val gateway: ChatGateway,
    private val repository: ChatRepository,
    private val refreshGroupChatMembers: RefreshGroupChatMembersUseCase,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    suspend operator fun invoke(chatId: ChatId): ApiResult<Unit> = withContext(coroutineContextProvider.io) {
        // ChatListRepository.storeLock is shared, so this write cannot interleave with other
        // holders of that lock, and the members refresh also runs while it is held.
        ChatListRepository.storeLock.withLock {
            // On error, map skips the update and members step, and the error is returned.
            gateway.getChat(chatId.value, null).map { updates ->
                repository.updateChat(updates)
                // The type is read back after updateChat, so a chat first stored by this call is
                // seen. A chat missing from the repository gives null and skips the members step.
                if (repository.get(chatId.value)?.type is Chat.Type.Group) {
                    refreshGroupChatMembers(mapOf(chatId to updates.updatedMessages.map { it.memberId }))
                }
            }
        }
    }
}
