/*
 * Defines the closed set of navigation events the public profile feature emits, so a when over
 * them is exhaustive. Only the employee-list event is a data class and compares by value.
 */
package com.torleno.islearn.feature_public_profile_api.domain

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId

sealed interface PublicProfileEvent {
    class OpenEmployee(val employeeId: EmployeeId, val departmentId: DepartmentId?) : PublicProfileEvent
    object BackBottomSheet : PublicProfileEvent
    object CloseBottomSheet : PublicProfileEvent
    class OpenDepartment(val departmentId: DepartmentId) : PublicProfileEvent
    data class OpenDepartmentEmployeeList(val departmentIds: List<DepartmentId>, val includeChildDepartments: Boolean) : PublicProfileEvent
}
