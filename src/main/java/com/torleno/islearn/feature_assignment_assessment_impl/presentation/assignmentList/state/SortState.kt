/*
 * Pairs whether the sort selection is open with the chosen SortType; default() is closed with
 * NEWEST selected.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.state

import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.SortType

data class SortState(
    val isOpen: Boolean,
    val selectedSortType: SortType,
) {
    companion object {
        fun default() = SortState(
            isOpen = false,
            selectedSortType = SortType.NEWEST,
        )
    }
}
