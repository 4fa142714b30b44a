/*
 * Describes a supervisor as an Employee with an id, name, position and optional avatar URL, plus
 * an isHidden flag carried alongside those shared fields.
 */
package com.torleno.islearn.feature_public_profile_api.domain.supervisor

import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_employee.domain.EmployeeName
import com.torleno.islearn.core_employee.domain.EmployeePosition

data class Supervisor(
    override val id: EmployeeId,
    override val name: EmployeeName,
    override val position: EmployeePosition,
    override val avatarUrl: String?,
    val isHidden: Boolean
) : Employee
