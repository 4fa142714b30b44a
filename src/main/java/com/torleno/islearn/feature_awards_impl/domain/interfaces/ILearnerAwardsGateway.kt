/*
 * Declares a suspending fetch of the awards belonging to one employee, returned as an ApiResult
 * list.
 */
package com.torleno.islearn.feature_awards_impl.domain.interfaces

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_awards_impl.domain.Award

interface ILearnerAwardsGateway {
    suspend fun getAwards(employeeId: EmployeeId): ApiResult<List<Award>>
}
