/*
 * Public-profile employee that fills the core Employee contract (id, status, name, avatar) and
 * adds department, groups, supervisors, job details, leave status and awards. The group list also
 * feeds a flattened list of fields.
 */
package com.torleno.islearn.feature_public_profile_api.domain.employee

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_employee.domain.EmployeeName
import com.torleno.islearn.core_employee.domain.EmployeeStatus
import com.torleno.islearn.feature_account_api.domain.users.UserLeaveStatus
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentSummary
import com.torleno.islearn.feature_public_profile_api.domain.profile.UpfGroup
import com.torleno.islearn.feature_public_profile_api.domain.supervisor.Supervisor
import com.torleno.islearn.feature_public_profile_api.domain.users.PublicUserField

data class Employee(
    override val id: EmployeeId,
    override val status: EmployeeStatus,
    override val name: EmployeeName,
    override val avatarUrl: String?,
    val originalAvatarUrl: String?,
    val departmentSummary: DepartmentSummary?,
    val groups: List<UpfGroup>,
    val supervisor: Supervisor?,
    val coSupervisor: Supervisor?,
    val jobTitle: String?,
    val login: String?,
    val leaveStatus: UserLeaveStatus?,
    val awards: List<EmployeeAward>
) : com.torleno.islearn.core_employee.domain.Employee {
    /**
     * Built once at construction by joining each group's fields in group order, keeping
     * duplicates; as a body property it is left out of equals, hashCode and toString, and copy
     * rebuilds it.
     */
    val fields: List<PublicUserField> = groups.flatMap { it.fields }
}
