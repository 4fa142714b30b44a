package com.torleno.islearn.feature_new_employees_impl.presentation.gallery

/**
 * A row of an employee's card: the name first, then the fields. [itemType] picks the row's layout.
 */
sealed class UserItem(val itemType: Int) {

    data class Name(val value: String) : UserItem(NAME)

    data class Field(val type: EmployeeUserFieldType, val value: String) : UserItem(FIELD)

    companion object {
        const val NAME = 0
        const val FIELD = 1
    }
}
