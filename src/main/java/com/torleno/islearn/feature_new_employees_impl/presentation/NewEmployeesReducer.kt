/*
 * Turns each result into a new immutable list state. An employee update replaces the list, picks
 * the screen type, rebuilds the per-department list states and then reselects a tab. The private
 * select helper recomputes tabs and gallery cards together, so they always match the selected
 * department. Gallery results change only the gallery's position, progress and visibility.
 */
package com.torleno.islearn.feature_new_employees_impl.presentation

import com.torleno.islearn.coreui.viewmodel.mvi.IReducer
import com.torleno.islearn.feature_new_employees_impl.domain.DepartmentId
import com.torleno.islearn.feature_new_employees_impl.presentation.gallery.GalleryStateMapper
import com.torleno.islearn.feature_new_employees_impl.presentation.list.ListStatesMapper
import com.torleno.islearn.feature_new_employees_impl.presentation.list.NewEmployeesState
import javax.inject.Inject

/**
 * Both mappers are used only in the UpdateEmployees branch and in select.
 */
internal class NewEmployeesReducer @Inject constructor(
    private val listStatesMapper: ListStatesMapper,
    private val galleryStateMapper: GalleryStateMapper,
) : IReducer<NewEmployeesResult, NewEmployeesState> {

    /**
     * Each branch returns a copy. SaveListPosition for a department with no list state returns the
     * state unchanged.
     */
    override fun NewEmployeesState.reduce(result: NewEmployeesResult): NewEmployeesState = when (result) {
        is NewEmployeesResult.UpdateEmployees -> {
            // A department that is gone leaves its tab: back to every department.
            val selected = selectedDepartmentId.takeIf { id -> result.origin.any { it.department.id == id } } ?: DepartmentId.ALL
            // select runs on this copy, so tabs and cards are built from the new employees and
            // colours, not the old ones. An update with no employees gives EMPTY and falls back to
            // ALL. When ALL is already selected, no department matches it, so the fallback keeps
            // ALL.
            copy(
                screenType = if (result.origin.isEmpty()) NewEmployeesState.ScreenType.EMPTY else NewEmployeesState.ScreenType.CONTENT,
                employees = result.origin,
                galleryColors = result.galleryColors,
                listStates = listStatesMapper.mapLists(result.origin, listStates),
            ).select(selected)
        }
        is NewEmployeesResult.SetRefreshing -> copy(isRefreshing = result.isRefreshing)
        is NewEmployeesResult.SetScreenType -> copy(screenType = result.screenType)
        is NewEmployeesResult.SetDepartment -> select(result.id)
        is NewEmployeesResult.SetProgressItems -> copy(galleryState = galleryState.copy(progressItems = result.items))
        is NewEmployeesResult.SetCurrentGalleryPosition -> copy(galleryState = galleryState.copy(currentPosition = result.position))
        is NewEmployeesResult.SetCurrentEmployeeInGallery -> copy(
            galleryState = galleryState.copy(currentPosition = result.position),
            galleryVisibility = NewEmployeesState.GalleryVisibility.Open(result.id),
        )
        is NewEmployeesResult.SaveListPosition -> listStates[result.departmentId]?.let { list ->
            copy(listStates = listStates + (result.departmentId to list.copy(position = result.position)))
        } ?: this
        // Only visibility changes; the gallery's position and progress items stay.
        NewEmployeesResult.CloseGallery -> copy(galleryVisibility = NewEmployeesState.GalleryVisibility.Hidden)
    }

    /**
     * The tab of [id], whose employees the gallery shows.
     */
    private fun NewEmployeesState.select(id: DepartmentId) = copy(
        selectedDepartmentId = id,
        tabs = listStatesMapper.mapTabs(employees, id),
        galleryItems = galleryStateMapper.map(listStatesMapper.of(employees, id), galleryColors),
    )
}
