/*
 * Holds a department's id and display name, attached to each Employee.
 */
package com.torleno.islearn.feature_new_employees_impl.domain.list

import com.torleno.islearn.feature_new_employees_impl.domain.DepartmentId

data class Department(
    val id: DepartmentId,
    val name: String
)
