package com.torleno.islearn.core_employee.domain

/**
 * An employee's first and last names, either of which may be missing, and the login shown when both are.
 */
data class EmployeeName(
    val first: String?,
    val last: String?,
    val login: String,
) {
    companion object {
        /**
         * A name known only as one display text.
         */
        fun from(name: String): EmployeeName = EmployeeName(first = name, last = null, login = "")

        fun default(): EmployeeName = EmployeeName(first = null, last = null, login = "")
    }
}
