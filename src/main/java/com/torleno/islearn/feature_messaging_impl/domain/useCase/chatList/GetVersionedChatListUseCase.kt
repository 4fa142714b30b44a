/*
 * Reads the preferred messaging version from the current user's features on each call and hands
 * off to the matching loader, which returns one of the three Result shapes.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase.chatList

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.MessagingVersion
import com.torleno.islearn.feature_messaging_impl.domain.models.Chat
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatSummary
import javax.inject.Inject

/**
 * Loads the chat list in the form of the user's messaging version: the older conversations alone
 * (version 0), with the group chats (version 1), or the chats (version 2).
 */
class GetVersionedChatListUseCase @Inject constructor(
    private val userProvider: IUserProvider,
    private val getLegacyChatList: GetLegacyChatListUseCase,
    private val getV1ChatList: GetV1ChatListUseCase,
    private val getV2ChatList: GetV2ChatListUseCase,
) {
    /**
     * Legacy holds only conversations, V1 adds group chat summaries, and V2 holds full Chat
     * models, so callers must branch on the case.
     */
    sealed interface Result {
        data class Legacy(val conversations: List<ChatSummary.Conversation>) : Result
        data class V1(val groupChats: List<ChatSummary.GroupChat>, val conversations: List<ChatSummary.Conversation>) : Result
        data class V2(val chats: List<Chat>) : Result
    }

    suspend operator fun invoke(): ApiResult<Result> =
        when (userProvider.features.messagingSettings.preferredVersion) {
            MessagingVersion.V_0 -> getLegacyChatList()
            MessagingVersion.V_1 -> getV1ChatList()
            MessagingVersion.V_2 -> getV2ChatList()
        }
}
