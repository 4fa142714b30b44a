/*
 * Turns each list result into a new screen state. Rebuilding the list and toggling sections go to
 * ListReducer, and building the filter options goes to the filters mapper.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList

import com.torleno.islearn.coreui.viewmodel.mvi.IReducer
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.mappers.AssignmentListFiltersMapper
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.state.AssignmentListState
import javax.inject.Inject

/**
 * New data brings its filter options (the choices kept where they still apply) and the list they
 * give; filters, order and collapsed sections rebuild the list from the data held.
 */
internal class AssignmentListReducer @Inject constructor(
    private val listReducer: ListReducer,
    private val filtersMapper: AssignmentListFiltersMapper,
) : IReducer<AssignmentListResult, AssignmentListState> {

    /**
     * with(listReducer) brings ListReducer's updateList and toggle into scope as extensions on the
     * state, and reduce runs on the current state, so each copy starts from it.
     */
    override fun AssignmentListState.reduce(result: AssignmentListResult): AssignmentListState = with(listReducer) {
        when (result) {
            is AssignmentListResult.SetScreenType -> copy(screenType = result.type)
            is AssignmentListResult.SetRefreshing -> copy(isRefreshing = result.isRefreshing)
            is AssignmentListResult.SetData -> {
                // The local name shadows the state's filterState. The mapper call still reads the
                // old value, and from here on the new one is used both in copy and in updateList,
                // so the list is never filtered by stale choices.
                val filterState = filtersMapper.map(result.data, filterState)
                copy(filterState = filterState).updateList(attempts = result.data, filterState = filterState)
            }
            is AssignmentListResult.SetFilterState -> copy(filterState = result.state).updateList(filterState = result.state)
            is AssignmentListResult.SetSortType ->
                copy(sortState = sortState.copy(selectedSortType = result.type)).updateList(filterState = filterState, sortType = result.type)
            is AssignmentListResult.SetSortOpen -> copy(sortState = sortState.copy(isOpen = result.isOpen))
            is AssignmentListResult.ToggleTitle -> toggle(result.type)
        }
    }
}
