/*
 * Use case that fetches an awarded employee's info for one award and employee pair. It adds no
 * logic and returns whatever the gateway returns.
 */
package com.torleno.islearn.feature_awards_impl.domain

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_awards_impl.domain.interfaces.IGetAwardedEmployeeInfoGateway

import javax.inject.Inject

class GetAwardedEmployeeInfoUseCase @Inject constructor(
    private val gateway: IGetAwardedEmployeeInfoGateway,
) {
    suspend operator fun invoke(awardId: AwardId, employeeId: EmployeeId) =
        gateway.getAwardedEmployeeInfo(awardId, employeeId)
}
