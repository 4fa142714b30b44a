/*
 * Everything the screen can ask the store to do: switch tabs, open or step through the gallery,
 * open a supervisor or a department, keep scroll positions, control auto-scroll, go back, and
 * refresh.
 */
package com.torleno.islearn.feature_new_employees_impl.presentation

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_new_employees_impl.domain.DepartmentId

internal sealed interface NewEmployeesAction {
    data class SelectTab(val position: Int) : NewEmployeesAction

    data class OpenEmployeeInGallery(val id: EmployeeId) : NewEmployeesAction

    /**
     * Refreshes first: the employee comes from a link or a push.
     */
    data class ShowEmployeeInGallery(val id: EmployeeId) : NewEmployeesAction

    data class OpenSupervisor(val id: String) : NewEmployeesAction

    /**
     * The department id may be null here, unlike in OpenSupervisor.
     */
    data class OpenDepartment(val id: String?) : NewEmployeesAction

    data class SetCurrentGalleryPosition(val position: Int) : NewEmployeesAction

    /**
     * Mirrors the SaveListPosition result, which the reducer ignores when that department has no
     * list state.
     */
    data class SaveListPosition(val position: Int, val departmentId: DepartmentId) : NewEmployeesAction

    object StartAutoScroll : NewEmployeesAction

    object StopAutoScroll : NewEmployeesAction

    object Back : NewEmployeesAction

    object ShowPreviousEmployeeInGallery : NewEmployeesAction

    object ShowNextEmployeeInGallery : NewEmployeesAction

    object ShowPublicProfile : NewEmployeesAction

    object Refresh : NewEmployeesAction
}
