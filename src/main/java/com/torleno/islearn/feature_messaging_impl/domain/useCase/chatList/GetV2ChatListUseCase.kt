package com.torleno.islearn.feature_messaging_impl.domain.useCase.chatList

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_messaging_impl.data.remote.ChatListGateway
import com.torleno.islearn.feature_messaging_impl.domain.models.Chat
import com.torleno.islearn.feature_messaging_impl.domain.useCase.RefreshGroupChatMembersUseCase
import javax.inject.Inject

/**
 * Loads the chat list through the V2 gateway and wraps it into a V2 result.
 *
 * On success, also refreshes group chat members using the sender of each group chat's last message.
 */
@Suppress("MaxLineLength")
class GetV2ChatListUseCase @Inject internal constructor(
    private val gateway: ChatListGateway,
    private val refreshGroupChatMembers: RefreshGroupChatMembersUseCase,
) {
    suspend operator fun invoke(): ApiResult<GetVersionedChatListUseCase.Result> {
        // Errors are returned unchanged, and member refresh runs only on success.
        return when (val result = gateway.getChatsV2()) {
            is ApiResult.Success -> getSuccessV2Result(result)
            is ApiResult.Error -> ApiResult.Error(result.errorType)
        }
    }

    private suspend fun getSuccessV2Result(
        it: ApiResult.Success<List<Chat>>,
    ): ApiResult.Success<GetVersionedChatListUseCase.Result.V2> {
        val chats = it.data
        // Only group chats with a last message go in, keyed by chat id with a one-element list of
        // that message's sender. Direct chats and group chats without messages are skipped. If an
        // id repeats, toMap keeps the last entry.
        val hashMapOf = chats.mapNotNull { chat ->
            when (chat.type) {
                is Chat.Type.Direct -> null
                is Chat.Type.Group -> chat.lastMessage?.let { lastMessage ->
                    chat.id to listOf(lastMessage.memberId)
                }
            }
        }.toMap()

        // This call is awaited before the result is returned, and it runs even when the map is
        // empty.
        refreshGroupChatMembers(hashMapOf)

        return ApiResult.Success(GetVersionedChatListUseCase.Result.V2(chats))
    }
}
