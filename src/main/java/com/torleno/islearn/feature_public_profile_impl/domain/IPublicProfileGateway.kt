package com.torleno.islearn.feature_public_profile_impl.domain

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_public_profile_api.domain.employee.Employee

interface IPublicProfileGateway {
    /**
     * An employee's public profile card, as the portal gives it with public profiles on.
     */
    suspend fun getProfile(userId: EmployeeId): ApiResult<Employee>
}
