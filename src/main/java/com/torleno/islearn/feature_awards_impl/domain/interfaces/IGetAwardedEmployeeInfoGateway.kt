/*
 * Declares a suspending request for one employee's award details, keyed by both the award
 * identifier and the employee identifier, and returned as ApiResult.
 */
package com.torleno.islearn.feature_awards_impl.domain.interfaces

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_awards_impl.domain.AwardId
import com.torleno.islearn.feature_awards_impl.domain.AwardedEmployeeInfo

interface IGetAwardedEmployeeInfoGateway {
    suspend fun getAwardedEmployeeInfo(awardId: AwardId, employeeId: EmployeeId): ApiResult<AwardedEmployeeInfo>
}
