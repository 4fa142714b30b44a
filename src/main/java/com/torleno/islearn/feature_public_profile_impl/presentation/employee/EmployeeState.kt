/*
 * Holds everything the employee profile screen shows: which screen variant to render, the loaded
 * employee and its id, refresh and edit flags, and the UI model mapped from the employee.
 */
package com.torleno.islearn.feature_public_profile_impl.presentation.employee

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_public_profile_api.domain.employee.Employee
import com.torleno.islearn.feature_public_profile_impl.ui.employee.EmployeeUiState

data class EmployeeState(
    val type: Type,
    val employee: Employee?,
    val employeeId: EmployeeId?,
    val isRefreshing: Boolean,
    val isProfileEditable: Boolean,
    val employeeUiState: EmployeeUiState?
) {
    enum class Type {
        LOADING, CONTENT, NO_ACCESS, NO_CONNECTION, SERVER_ERROR
    }

    companion object {
        /**
         * The starting state is the NO_CONNECTION variant with no employee or id, and with both
         * flags false.
         */
        fun default() = EmployeeState(Type.NO_CONNECTION, null, null, false, false, null)
    }
}
