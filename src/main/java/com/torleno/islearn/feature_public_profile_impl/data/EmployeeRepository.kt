/*
 * Loads a single employee, choosing the source by a per-user feature flag that is read on every
 * call. With public profiles disabled, the org chart gateway's Result is returned unchanged.
 * Otherwise the public profile gateway's ApiResult is translated into the same Result type by the
 * two private extension functions.
 */
package com.torleno.islearn.feature_public_profile_impl.data

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_public_profile_api.data.IEmployeeGateway
import com.torleno.islearn.feature_public_profile_api.domain.IEmployeeRepository
import com.torleno.islearn.feature_public_profile_api.domain.employee.Employee
import com.torleno.islearn.feature_public_profile_api.domain.result.Result
import com.torleno.islearn.feature_public_profile_impl.domain.IPublicProfileGateway

import javax.inject.Inject

internal class EmployeeRepository @Inject constructor(
    private val orgChartGateway: IEmployeeGateway,
    private val publicProfileGateway: IPublicProfileGateway,
    private val userProvider: IUserProvider
) : IEmployeeRepository {

    override suspend fun getEmployee(employeeId: EmployeeId): Result<Employee> {
        if (!userProvider.getFeatures().isPublicProfileEnabled) {
            return orgChartGateway.getEmployee(employeeId)
        }
        return publicProfileGateway.getProfile(employeeId).asResult()
    }

    /**
     * Success keeps its Employee data unchanged; Error keeps only the converted error type.
     */
    private fun ApiResult<Employee>.asResult(): Result<Employee> {
        return when (this) {
            is ApiResult.Success -> Result.Success(data)
            is ApiResult.Error -> Result.Error(errorType.asResult())
        }
    }

    /**
     * NoInternet keeps its meaning, ServerError becomes ServerConnectionError, and every other
     * ApiResult error type collapses to Unknown.
     */
    private fun ApiResult.ErrorType.asResult(): Result.ErrorType {
        return when (this) {
            ApiResult.ErrorType.NoInternet -> Result.ErrorType.NoInternet
            ApiResult.ErrorType.ServerError -> Result.ErrorType.ServerConnectionError
            else -> Result.ErrorType.Unknown
        }
    }

}
