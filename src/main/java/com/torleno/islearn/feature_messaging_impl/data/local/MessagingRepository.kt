package com.torleno.islearn.feature_messaging_impl.data.local

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_messaging_impl.domain.models.Chat
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatSummary
import com.torleno.islearn.feature_messaging_impl.domain.useCase.chatList.GetVersionedChatListUseCase
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.withLock

/**
 * The user's chat list: loaded from the portal in the user's messaging version and kept on the
 * device, where the screens read it.
 */
@FeatureScope
class MessagingRepository @Inject constructor(
    private val conversationListRepository: ConversationListRepository,
    private val chatListRepository: ChatListRepository,
    private val getVersionedChatList: GetVersionedChatListUseCase,
    private val coroutineScope: CoroutineScope,
) {
    fun observeChats(): Flow<List<Chat>> = chatListRepository.observeChats()

    fun observeSummaries(): Flow<List<ChatSummary>> = chatListRepository.observeSummaries()

    suspend fun refresh(): ApiResult<Unit> = ChatListRepository.storeLock.withLock {
        getVersionedChatList().map { result ->
            when (result) {
                is GetVersionedChatListUseCase.Result.Legacy -> chatListRepository.saveSummaries(emptyList(), result.conversations)
                is GetVersionedChatListUseCase.Result.V1 -> chatListRepository.saveSummaries(result.groupChats, result.conversations)
                is GetVersionedChatListUseCase.Result.V2 -> chatListRepository.saveChats(result.chats)
            }
        }
    }

    /** Drops the chat list kept on the device (another user signs in). */
    fun clear() = chatListRepository.clear()
}
