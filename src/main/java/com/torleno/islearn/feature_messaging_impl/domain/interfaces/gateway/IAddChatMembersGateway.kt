package com.torleno.islearn.feature_messaging_impl.domain.interfaces.gateway

import com.torleno.islearn.coreremote.result.ApiResult

interface IAddChatMembersGateway {
    suspend fun addMembers(chatId: String, memberIds: List<String>): ApiResult<Unit>
}
