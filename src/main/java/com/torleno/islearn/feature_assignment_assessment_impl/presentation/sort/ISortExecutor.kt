package com.torleno.islearn.feature_assignment_assessment_impl.presentation.sort

import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.SortType
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The list's order, as the sort sheet chooses it.
 */
interface ISortExecutor {
    val currentSortType: MutableStateFlow<SortType>
    fun onCloseSort()
    fun applySort(type: SortType)
}
