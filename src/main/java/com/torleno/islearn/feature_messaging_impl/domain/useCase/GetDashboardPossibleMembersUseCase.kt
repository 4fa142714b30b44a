package com.torleno.islearn.feature_messaging_impl.domain.useCase

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_messaging_impl.data.remote.ChatGateway
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMember
import javax.inject.Inject

/** The employees chosen on a dashboard (a supervisor's team), for a new group chat. */
class GetDashboardPossibleMembersUseCase @Inject internal constructor(
    private val gateway: ChatGateway,
) {
    suspend operator fun invoke(ids: List<String>): ApiResult<List<ChatMember>> =
        if (ids.isEmpty()) ApiResult.Success(emptyList()) else gateway.getEmployees(ids).map { it.employees }
}
