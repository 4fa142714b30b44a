/*
 * Loads employees through the gateway and turns the raw response into domain objects for the
 * presentation layer.
 */
package com.torleno.islearn.feature_new_employees_impl.domain.list

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_new_employees_impl.data.DataMapper
import com.torleno.islearn.feature_new_employees_impl.data.INewEmployeesGateway
import javax.inject.Inject

class GetEmployeesUseCase @Inject constructor(
    private val gateway: INewEmployeesGateway,
    private val mapper: DataMapper
) {

    /**
     * On success, pairs the mapped employees with the response's galleryColors strings; on
     * failure, builds a new error carrying only the errorType, so the caller never sees the raw
     * response type.
     */
    suspend operator fun invoke(): ApiResult<Pair<List<Employee>, List<String>>> {
        val employees = gateway.getEmployees()
        return when (employees) {
            is ApiResult.Success -> {
                val result = mapper.asEmployees(employees.data) to employees.data.galleryColors
                ApiResult.Success(result)
            }
            is ApiResult.Error -> ApiResult.Error(employees.errorType)
        }
    }
}
