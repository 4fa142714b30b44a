/*
 * Holds one employee for the list: id, name, optional avatar and original avatar URLs, optional
 * supervisor, department and readable user fields.
 */
package com.torleno.islearn.feature_new_employees_impl.domain.list

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_account_api.domain.users.UserField

data class Employee(
    val id: EmployeeId,
    val name: String,
    val avatarUrl: String?,
    val originalAvatarUrl: String?,
    val supervisor: Supervisor?,
    val department: Department,
    val fields: List<UserField.Readable>
)
