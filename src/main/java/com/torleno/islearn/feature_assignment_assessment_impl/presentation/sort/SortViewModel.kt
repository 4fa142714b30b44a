package com.torleno.islearn.feature_assignment_assessment_impl.presentation.sort

import androidx.lifecycle.ViewModel
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.SortType
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

/**
 * The sort sheet of the assignment list: it shows and changes the list executor's order.
 */
class SortViewModel @Inject constructor(
    private val executor: ISortExecutor,
) : ViewModel() {
    val sortType: StateFlow<SortType> get() = executor.currentSortType

    fun select(type: SortType) = executor.applySort(type)

    fun close() = executor.onCloseSort()
}
