package com.torleno.islearn.feature_messaging_impl.domain.useCase.chatList

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_messaging_impl.data.remote.ChatListGateway
import com.torleno.islearn.feature_messaging_impl.domain.useCase.RefreshGroupChatMembersUseCase
import javax.inject.Inject

/**
 * Loads version 1's group chats and the older conversations; the members of the group chats whose
 * last message's sender is unknown are loaded too.
 */
class GetV1ChatListUseCase @Inject internal constructor(
    private val gateway: ChatListGateway,
    private val refreshGroupChatMembers: RefreshGroupChatMembersUseCase,
) {
    suspend operator fun invoke(): ApiResult<GetVersionedChatListUseCase.Result> =
        gateway.getGroupChatsV1().then { groupChats ->
            gateway.getConversations().map { conversations ->
                refreshGroupChatMembers(groupChats.mapNotNull { chat -> chat.lastMessage?.let { chat.id to listOf(it.memberId) } }.toMap())
                GetVersionedChatListUseCase.Result.V1(groupChats, conversations)
            }
        }
}
