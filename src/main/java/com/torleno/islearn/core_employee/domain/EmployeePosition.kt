/*
 * Where an employee sits: job title and department; default() leaves both empty.
 */
package com.torleno.islearn.core_employee.domain

data class EmployeePosition(
    val jobTitle: String,
    val departmentName: String = "",
) {
    companion object {
        fun default(): EmployeePosition = EmployeePosition(jobTitle = "", departmentName = "")
    }
}
