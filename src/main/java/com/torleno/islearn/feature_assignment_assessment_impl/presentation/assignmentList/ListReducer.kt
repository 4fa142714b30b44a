/*
 * Rebuilds the assignment list's visible rows: the attempts are filtered, then sorted, then mapped
 * into adapter items, and the screen type is chosen from the result. The reducer keeps the last
 * attempts and both section collapse flags as its own mutable state. This lets toggle rebuild the
 * list without new data, but only if the same instance served the earlier updateList calls.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList

import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttemptSummary
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.mappers.AssignmentListFilter
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.mappers.AssignmentListItemMapper
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.mappers.AssignmentListSorter
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.state.AssignmentListState
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters.state.FilterState

import javax.inject.Inject

internal class ListReducer @Inject constructor(
    private val itemMapper: AssignmentListItemMapper,
    private val filter: AssignmentListFilter,
    private val sort: AssignmentListSorter,
) {

    /**
     * Both sections start expanded, and these flags persist across updateList calls, which pass
     * them to the mapper.
     */
    private var mMyCollapsed: Boolean = false
    private var mOtherCollapsed: Boolean = false
    private var mAttempts: List<AttemptSummary> = emptyList()

    fun AssignmentListState.toggle(
        type: AssignmentListItem.Title.Item.Type,
    ): AssignmentListState {
        // Toggling the same type twice restores the original state, for example false to true and
        // back to false.
        when (type) {
            AssignmentListItem.Title.Item.Type.MY -> mMyCollapsed = !mMyCollapsed
            AssignmentListItem.Title.Item.Type.OTHER -> mOtherCollapsed = !mOtherCollapsed
        }
        return updateList(
            attempts = mAttempts,
            filterState = filterState,
        )
    }

    fun AssignmentListState.updateList(
        attempts: List<AttemptSummary> = mAttempts,
        filterState: FilterState,
        sortType: SortType = sortState.selectedSortType,
    ): AssignmentListState {
        // While the screen is still INIT, the state is returned unchanged and the passed attempts
        // are not stored.
        if (screenType == AssignmentListState.ScreenType.INIT) return this

        mAttempts = attempts
        val filteredData = filter.invoke(
            data = attempts,
            filterState = filterState,
        )

        val sorted = sort.invoke(filteredData, sortType)
        val items = itemMapper.map(
            data = sorted,
            myAttemptsCollapsed = mMyCollapsed,
            otherAttemptsCollapsed = mOtherCollapsed,
        )
        // A filter counts as active when any category has at least one selected value. With no
        // rows, an active filter gives EMPTY_BY_FILTER and no selection gives EMPTY.
        val isFilterActive = filterState.states.any { it.value.selected.isNotEmpty() }
        return copy(
            items = items,
            screenType = when {
                items.isNotEmpty() -> AssignmentListState.ScreenType.CONTENT
                isFilterActive -> AssignmentListState.ScreenType.EMPTY_BY_FILTER
                else -> AssignmentListState.ScreenType.EMPTY
            },
        )
    }
}
