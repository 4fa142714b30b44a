/*
 * Fetches one employee by id for the domain layer and gives either Result.Success with the
 * Employee or Result.Error with its ErrorType.
 */
package com.torleno.islearn.feature_public_profile_api.domain

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_public_profile_api.domain.employee.Employee
import com.torleno.islearn.feature_public_profile_api.domain.result.Result

interface IEmployeeRepository {
    suspend fun getEmployee(employeeId: EmployeeId): Result<Employee>
}
