/*
 * Holds what the assignment list screen renders: rows, a refresh flag, the filter and sort
 * selections, and which screen variant to show. default() starts in INIT with eight placeholder
 * rows, arranged as two groups of one title and three attempts. This matches the two sections the
 * item mapper produces. getFiltersCount derives the number of active filter categories from
 * filterState.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.state

import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.AssignmentListItem
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters.state.FilterState

data class AssignmentListState(
    val items: List<AssignmentListItem>,
    val isRefreshing: Boolean,
    val filterState: FilterState,
    val sortState: SortState,
    val screenType: ScreenType,
) {
    /**
     * Counts categories, not selected entries: two curators plus one user gives 2, and a category
     * with an empty selection is not counted.
     */
    fun getFiltersCount(): Int = filterState.states.count { it.value.selected.isNotEmpty() }

    enum class ScreenType {
        INIT,
        CONTENT,
        EMPTY_BY_FILTER,
        EMPTY,
        SERVER_ERROR,
        NO_INTERNET,
    }

    companion object {
        fun default() = AssignmentListState(
            items = listOf(
                AssignmentListItem.Title.Placeholder,
                AssignmentListItem.Attempt.Placeholder,
                AssignmentListItem.Attempt.Placeholder,
                AssignmentListItem.Attempt.Placeholder,
                AssignmentListItem.Title.Placeholder,
                AssignmentListItem.Attempt.Placeholder,
                AssignmentListItem.Attempt.Placeholder,
                AssignmentListItem.Attempt.Placeholder,
            ),
            isRefreshing = false,
            filterState = FilterState.default(),
            sortState = SortState.default(),
            screenType = ScreenType.INIT,
        )
    }
}
