/*
 * State changes applied by NewEmployeesReducer. Its when has no else branch, so any new case added
 * here must be handled there.
 */
package com.torleno.islearn.feature_new_employees_impl.presentation

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_new_employees_impl.domain.DepartmentId
import com.torleno.islearn.feature_new_employees_impl.domain.list.Employee
import com.torleno.islearn.feature_new_employees_impl.presentation.gallery.ProgressItem
import com.torleno.islearn.feature_new_employees_impl.presentation.list.NewEmployeesState

internal sealed interface NewEmployeesResult {
    /**
     * galleryColors is the palette that gallery cards cycle through. An empty origin switches the
     * screen to EMPTY.
     */
    data class UpdateEmployees(val origin: List<Employee>, val galleryColors: List<String>) : NewEmployeesResult

    data class SetRefreshing(val isRefreshing: Boolean) : NewEmployeesResult

    data class SetScreenType(val screenType: NewEmployeesState.ScreenType) : NewEmployeesResult

    data class SetDepartment(val id: DepartmentId) : NewEmployeesResult

    data class SetProgressItems(val items: List<ProgressItem>) : NewEmployeesResult

    data class SetCurrentGalleryPosition(val position: Int) : NewEmployeesResult

    /**
     * Opens the gallery on this employee and sets its position in one step.
     */
    data class SetCurrentEmployeeInGallery(val id: EmployeeId, val position: Int) : NewEmployeesResult

    /**
     * The reducer ignores this when the department has no list state yet.
     */
    data class SaveListPosition(val position: Int, val departmentId: DepartmentId) : NewEmployeesResult

    object CloseGallery : NewEmployeesResult
}
