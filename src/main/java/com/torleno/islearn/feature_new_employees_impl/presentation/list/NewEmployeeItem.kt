/*
 * One row of a department tab's list; jobTitle and avatarUrl may be missing.
 */
package com.torleno.islearn.feature_new_employees_impl.presentation.list

import com.torleno.islearn.core_employee.domain.EmployeeId

internal data class NewEmployeeItem(
    val id: EmployeeId,
    val name: String,
    val jobTitle: String?,
    val avatarUrl: String?,
)
