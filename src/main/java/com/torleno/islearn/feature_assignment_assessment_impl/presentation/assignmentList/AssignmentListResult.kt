/*
 * Lists the state changes the assignment list screen can apply. Each is an immutable value
 * carrying a new screen type, refresh flag, loaded attempts, filter state, sort type or sort panel
 * flag.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList

import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttemptSummary
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.state.AssignmentListState
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters.state.FilterState

sealed interface AssignmentListResult {
    data class SetScreenType(val type: AssignmentListState.ScreenType) : AssignmentListResult
    data class SetRefreshing(val isRefreshing: Boolean) : AssignmentListResult
    data class SetData(val data: List<AttemptSummary>) : AssignmentListResult
    data class SetFilterState(val state: FilterState) : AssignmentListResult
    data class SetSortType(val type: SortType) : AssignmentListResult
    data class SetSortOpen(val isOpen: Boolean) : AssignmentListResult
    /**
     * Carries only the section type, not a new value, because the reducer flips the collapse flag
     * it has stored for that section.
     */
    data class ToggleTitle(val type: AssignmentListItem.Title.Item.Type) : AssignmentListResult
}
