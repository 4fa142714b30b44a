/*
 * Passes an employee id to the chat gateway and returns its answer unchanged.
 */
package com.torleno.islearn.feature_messaging_impl.domain.useCase

import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_messaging_impl.data.remote.ChatGateway
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import javax.inject.Inject

/** The employee and the user's direct chat with them, if any. */
class GetParticipantInfoUseCase @Inject internal constructor(
    private val gateway: ChatGateway,
) {
    /**
     * There is no empty-input check or dispatcher switch here; the gateway call runs in the
     * caller's coroutine context, and a failure comes back as the gateway's ApiResult.
     */
    suspend operator fun invoke(employeeId: EmployeeId): ApiResult<Pair<Employee, ChatId?>> = gateway.getParticipantInfo(employeeId)
}
