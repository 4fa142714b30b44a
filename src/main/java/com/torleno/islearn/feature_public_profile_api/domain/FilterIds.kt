/*
 * Holds one immutable snapshot of user filter criteria: id sets, a free-text query, and allowed
 * values keyed by user field. As a data class, snapshots with equal contents compare equal and
 * hash alike.
 */
package com.torleno.islearn.feature_public_profile_api.domain

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_account_api.domain.users.UserLeaveStatusType
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId
import com.torleno.islearn.feature_public_profile_api.domain.filter.UserFieldId

data class FilterIds(
    val departmentIds: Set<DepartmentId>,
    val supervisorIds: Set<EmployeeId>,
    val coSupervisorIds: Set<EmployeeId>,
    val leaveStatuses: Set<UserLeaveStatusType>,
    val query: String,
    val userFields: Map<UserFieldId, Set<String>>,
    val includeChildDepartments: Boolean,
)
