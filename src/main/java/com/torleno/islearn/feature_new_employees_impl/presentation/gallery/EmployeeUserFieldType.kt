package com.torleno.islearn.feature_new_employees_impl.presentation.gallery

/**
 * What a field of an employee's card shows; the department and the supervisor open in the org
 * chart and the public profile where those are on.
 */
sealed interface EmployeeUserFieldType {

    interface Openable {
        val isOpenEnabled: Boolean
    }

    data class Department(val id: String, override val isOpenEnabled: Boolean) : EmployeeUserFieldType, Openable

    object JobTitle : EmployeeUserFieldType

    data class Supervisor(val id: String, override val isOpenEnabled: Boolean) : EmployeeUserFieldType, Openable

    object AboutMe : EmployeeUserFieldType
}
