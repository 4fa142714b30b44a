/*
 * Holds everything the new employees screens draw from one store: the screen type, the loaded
 * employees, the tabs and per-tab lists keyed by department id, and the gallery's items, position,
 * bars and visibility. default is the state before any data arrives, with everything empty, the
 * ALL tab selected and the gallery hidden.
 */
package com.torleno.islearn.feature_new_employees_impl.presentation.list

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_new_employees_impl.domain.DepartmentId
import com.torleno.islearn.feature_new_employees_impl.domain.list.Employee
import com.torleno.islearn.feature_new_employees_impl.presentation.gallery.EmployeeGalleryItem
import com.torleno.islearn.feature_new_employees_impl.presentation.gallery.ProgressItem
import com.torleno.islearn.feature_new_employees_impl.ui.list.tabs.DepartmentTab

/**
 * The new employees by department tab, and the gallery of the selected tab's employees.
 */
internal data class NewEmployeesState(
    val screenType: ScreenType,
    val isRefreshing: Boolean,
    val employees: List<Employee>,
    val galleryColors: List<String>,
    val selectedDepartmentId: DepartmentId,
    val tabs: List<DepartmentTab>,
    val listStates: Map<DepartmentId, ListState>,
    val galleryItems: List<EmployeeGalleryItem>,
    val galleryState: GalleryState,
    val galleryVisibility: GalleryVisibility,
) {

    /**
     * The list fragment shows the refresher only for CONTENT and the empty view only for EMPTY. It
     * shows its error layout for the other three types, with INIT drawn as loading.
     */
    enum class ScreenType {
        INIT, CONTENT, EMPTY, NO_CONNECTION, SERVER_ERROR
    }

    /**
     * A tab's list, with the position it was scrolled to.
     */
    data class ListState(
        val items: List<NewEmployeeItem>,
        val position: Int,
    )

    /**
     * currentPosition is the page the gallery fragment moves its pager to whenever the pager's
     * current item differs from it.
     */
    data class GalleryState(
        val currentPosition: Int,
        val progressItems: List<ProgressItem>,
    )

    sealed interface GalleryVisibility {
        object Hidden : GalleryVisibility

        data class Open(val employeeId: EmployeeId) : GalleryVisibility
    }

    companion object {
        fun default() = NewEmployeesState(
            screenType = ScreenType.INIT,
            isRefreshing = false,
            employees = emptyList(),
            galleryColors = emptyList(),
            selectedDepartmentId = DepartmentId.ALL,
            tabs = emptyList(),
            listStates = emptyMap(),
            galleryItems = emptyList(),
            galleryState = GalleryState(currentPosition = 0, progressItems = emptyList()),
            galleryVisibility = GalleryVisibility.Hidden,
        )
    }
}
