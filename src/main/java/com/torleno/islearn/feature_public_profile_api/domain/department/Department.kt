/*
 * Immutable details of a department: its color string, an optional description, optional
 * supervisor and co-supervisor, and its employee count.
 */
package com.torleno.islearn.feature_public_profile_api.domain.department

import com.torleno.islearn.feature_public_profile_api.domain.supervisor.Supervisor

data class Department(
    val id: DepartmentId,
    val name: String,
    val hexColor: String,
    val description: String?,
    val supervisor: Supervisor?,
    val coSupervisor: Supervisor?,
    val employeesCount: EmployeeCount,
)
