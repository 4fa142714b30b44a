/*
 * Turns the loaded attempt summaries into the filter panel's state, with one Filter for each
 * filter type. Each Filter holds the offered options and the part of the previous selection that
 * survives the new data.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.mappers

import android.content.Context
import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_employee.presentation.mapNameToString
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttemptSummary
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.FilterType
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters.state.FilterState
import javax.inject.Inject

/**
 * The filter options the attempts offer: their assignments (each with its course), curators and
 * learners, in name order; a choice stays chosen while the data still offers it.
 */
class AssignmentListFiltersMapper @Inject constructor(
    private val context: Context,
) {
    fun map(data: List<AttemptSummary>, current: FilterState): FilterState {
        // Each option pairs a title with a list of ids. For an assignment, the list is the
        // assignment id followed by the parent course id, or null when the attempt has no course.
        // An attempt without a curator adds no curator option.
        val options = mapOf(
            FilterType.ASSIGNMENT to data.map { summary ->
                FilterState.Option(summary.assignment.name, listOf(summary.assignment.id, summary.parentCourse?.id))
            },
            FilterType.CURATOR to data.mapNotNull { it.curator?.asOption() },
            FilterType.USER to data.map { it.user.asOption() },
        )
        return FilterState(options.mapValues { (type, all) ->
            val offered = all.distinct().sortedBy { it.title }
            // A previous choice survives only if an equal option is still offered. A filter type
            // absent from current.states starts with an empty selection.
            val selected = current.states[type]?.selected.orEmpty().filter { it in offered }
            FilterState.Filter(offered, selected)
        })
    }

    /**
     * Curator and learner options both use the employee's display name, built with the context,
     * and a single-element id list.
     */
    private fun Employee.asOption() = FilterState.Option(mapNameToString(context), listOf(id))
}
