/*
 * Turns an employee's status, name and position into display strings, choosing between a
 * deleted-user text, the login, or a string template filled with the parts present.
 */
package com.torleno.islearn.core_employee.presentation

import android.content.Context

import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_employee.domain.EmployeeStatus
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString

fun Employee.mapNameToString(context: Context): String =
    if (status == EmployeeStatus.DELETED) {
        context.getString(R.string.user_deleted)
    } else if (name.first.isNullOrBlank() && name.last.isNullOrBlank()) {
        this.name.login
    } else {
        context.expandTemplateToString(R.string.user_name_order) {
            replaceTo("first", name.first.orEmpty())
            replaceTo("last", name.last.orEmpty())
        }
    }

fun Employee.mapPositionToString(context: Context): String {
    val position = this.position
    // If both parts are non-blank, the template is used; otherwise the single non-blank part is
    // returned, or an empty string if neither is.
    return when {
        position.jobTitle.isNotBlank() && position.departmentName.isNotBlank() -> {
            context.expandTemplateToString(R.string.job_title_and_department_template) {
                replaceTo("job_title", position.jobTitle)
                replaceTo("department", position.departmentName)
            }
        }

        position.jobTitle.isNotBlank() -> {
            position.jobTitle
        }

        position.departmentName.isNotBlank() -> {
            position.departmentName
        }

        else -> {
            ""
        }
    }
}
