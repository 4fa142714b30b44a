/*
 * Fetches the user's chat lists from the portal, one method per list format, and also searches for
 * participants and deletes an older conversation. Each call passes requestWrapper a lambda that
 * maps the parsed JSON through ChatListJsonDataMapper and a block that sends one HttpRequest. The
 * methods share no state, so they can be called in any order.
 */
package com.torleno.islearn.feature_messaging_impl.data.remote

import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_messaging_common.legacy.ConversationId
import com.torleno.islearn.feature_messaging_impl.data.json.chatList.ChatListV2Json
import com.torleno.islearn.feature_messaging_impl.data.json.chatList.ConversationSummaryListJson
import com.torleno.islearn.feature_messaging_impl.data.json.chatList.GroupChatListV1Json
import com.torleno.islearn.feature_messaging_impl.data.json.participantList.ParticipantListJson
import com.torleno.islearn.feature_messaging_impl.domain.models.Chat
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMember
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatSummary
import javax.inject.Inject

/**
 * The user's chat lists on the portal, in each messaging version: the older conversations
 * (version 0, and beside the group chats in version 1), version 1's group chats and version 2's
 * chats.
 */
internal class ChatListGateway @Inject constructor(
    private val requestWrapper: RequestWrapper,
    private val mapper: ChatListJsonDataMapper,
) {
    /**
     * Older conversations come from messaging/conversation_list and map to
     * ChatSummary.Conversation entries.
     */
    suspend fun getConversations(): ApiResult<List<ChatSummary.Conversation>> =
        requestWrapper({ json: ConversationSummaryListJson -> mapper.map(json) }) {
            HttpRequest.get(ConversationSummaryListJson::class.java, "messaging/conversation_list")
        }

    /**
     * Version 1's group chats map to ChatSummary.GroupChat; the conversations that go beside them
     * are fetched by a separate call.
     */
    suspend fun getGroupChatsV1(): ApiResult<List<ChatSummary.GroupChat>> =
        requestWrapper({ json: GroupChatListV1Json -> mapper.map(json) }) {
            HttpRequest.get(GroupChatListV1Json::class.java, "messaging/v1/chats")
        }

    /**
     * Version 2 returns full Chat objects rather than summaries.
     */
    suspend fun getChatsV2(): ApiResult<List<Chat>> =
        requestWrapper({ json: ChatListV2Json -> mapper.map(json) }) {
            HttpRequest.get(ChatListV2Json::class.java, "messaging/chats")
        }

    /** Employees the user can start an older conversation with, found by [query]. */
    suspend fun getParticipants(query: String): ApiResult<List<ChatMember>> =
        requestWrapper({ json: ParticipantListJson -> mapper.map(json) }) {
            // The search text goes as the single query parameter.
            HttpRequest.get(ParticipantListJson::class.java, "messaging/participant_list", mapOf("query" to query))
        }

    /**
     * Deletes by the conversation's raw id; the mapping lambda ignores the body and yields Unit.
     */
    suspend fun deleteConversation(id: ConversationId): ApiResult<Unit> =
        requestWrapper({ _: Any -> }) { HttpRequest.delete(Any::class.java, "messaging/conversation/${id.value}") }
}
