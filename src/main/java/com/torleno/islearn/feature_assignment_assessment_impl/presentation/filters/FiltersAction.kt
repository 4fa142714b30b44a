/*
 * Filter screen inputs and the results they become. Toggling an option and resetting pass through
 * unchanged as results. SetState loads the list's filters on init. Apply and Close have no result
 * because they only navigate or hand the state back. No events are defined.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters

import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.FilterType
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters.state.FilterState

sealed interface FiltersAction {
    data class ToggleOption(val type: FilterType, val option: FilterState.Option) : FiltersAction
    data object Reset : FiltersAction
    data object Apply : FiltersAction
    data object Close : FiltersAction
}

sealed interface FiltersResult {
    data class SetState(val state: FilterState) : FiltersResult
    data class ToggleOption(val type: FilterType, val option: FilterState.Option) : FiltersResult
    data object Reset : FiltersResult
}

/** The filters screen tells nothing apart from its state. */
sealed interface FiltersEvent
