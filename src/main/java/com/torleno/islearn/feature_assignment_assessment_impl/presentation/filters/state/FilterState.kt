package com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters.state

import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.FilterType

/**
 * The list's filters: for each type, the options the loaded attempts offer and those chosen.
 */
data class FilterState(
    val states: Map<FilterType, Filter>,
) {
    /**
     * An option of a filter: what it shows and the ids (of an assignment and its course, a curator,
     * a learner) that an attempt matches it by.
     */
    data class Option(
        val title: String,
        val ids: List<Any?>,
    )

    data class Filter(
        val options: List<Option>,
        val selected: List<Option>,
    )

    companion object {
        fun default() = FilterState(FilterType.entries.associateWith { Filter(emptyList(), emptyList()) })
    }
}
