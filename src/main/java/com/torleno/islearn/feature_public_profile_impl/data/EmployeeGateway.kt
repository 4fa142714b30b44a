/*
 * Fetches one employee's org chart profile by id and converts the outcome to the feature's Result
 * type. The GET request is handed to RequestWrapper, which returns an ApiResult. Success data goes
 * through OrgChartDataMapper, and each ApiResult error type is translated into a Result error.
 */
package com.torleno.islearn.feature_public_profile_impl.data

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_public_profile_api.data.IEmployeeGateway
import com.torleno.islearn.feature_public_profile_api.domain.employee.Employee
import com.torleno.islearn.feature_public_profile_api.domain.result.Result
import com.torleno.islearn.feature_public_profile_impl.data.json.EmployeeResponseJson

import javax.inject.Inject

class EmployeeGateway @Inject constructor(
    private val dataMapper: OrgChartDataMapper,
    private val requestWrapper: RequestWrapper
) : IEmployeeGateway {

    override suspend fun getEmployee(employeeId: EmployeeId): Result<Employee> {
        return when (
            val result = requestWrapper.invoke {
                HttpRequest.get(
                    classOfResponse = EmployeeResponseJson::class.java,
                    path = "orgchart/employee/${employeeId.value}"
                )
            }
        ) {
            is ApiResult.Success -> {
                // The mapper converts the successful payload into the domain Employee.
                Result.Success(with(dataMapper) { result.data.asEmployee() })
            }

            is ApiResult.Error -> {
                // Only NoInternet and ServerError have direct counterparts; every other ApiResult
                // error type collapses to Unknown, and unlike the department gateway there is no
                // 404 case here.
                when (result.errorType) {
                    ApiResult.ErrorType.NoInternet -> Result.Error(Result.ErrorType.NoInternet)
                    ApiResult.ErrorType.ServerError -> Result.Error(Result.ErrorType.ServerConnectionError)
                    else -> Result.Error(Result.ErrorType.Unknown)
                }
            }
        }
    }
}
