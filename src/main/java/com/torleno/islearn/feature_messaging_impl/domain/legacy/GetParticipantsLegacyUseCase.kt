package com.torleno.islearn.feature_messaging_impl.domain.legacy

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_messaging_impl.data.remote.ChatListGateway
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMember
import javax.inject.Inject

/** Employees the user can start an older (v1) conversation with, found by [query]. */
class GetParticipantsLegacyUseCase @Inject internal constructor(
    private val gateway: ChatListGateway,
) {
    suspend operator fun invoke(query: String): ApiResult<List<ChatMember>> = gateway.getParticipants(query)
}
