/*
 * Portal calls for adding members to a chat and for reading its member list.
 */
package com.torleno.islearn.feature_messaging_impl.domain.interfaces.gateway

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMember

interface IAddChatMembersGateway {
    suspend fun addMembers(chatId: String, memberIds: List<String>): ApiResult<Unit>

    /**
     * The pair holds the members and the ids of those still in the chat, in the form updateMembers
     * takes them.
     */
    suspend fun getMembers(chatId: String): ApiResult<Pair<List<ChatMember>, List<String>>>
}
