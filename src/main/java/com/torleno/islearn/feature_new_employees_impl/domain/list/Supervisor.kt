/*
 * Holds a supervisor reference by id and name, plus a hidden flag.
 */
package com.torleno.islearn.feature_new_employees_impl.domain.list

import com.torleno.islearn.core_employee.domain.EmployeeId

data class Supervisor(
    val id: EmployeeId,
    val name: String,
    val isHidden: Boolean
)
