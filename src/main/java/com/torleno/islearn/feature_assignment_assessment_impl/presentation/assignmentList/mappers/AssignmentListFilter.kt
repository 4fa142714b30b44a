/*
 * Narrows attempt summaries to those matching the curator, user and assignment selections in a
 * FilterState. Each category's selected entries contribute their ids, flattened into one list per
 * category. A category with no list (no selection, or absent from the state) imposes no
 * restriction. A summary is kept only if it passes all three categories, so selections combine
 * with OR within a category and with AND across categories.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.mappers

import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttemptSummary
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.FilterType
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters.state.FilterState

import javax.inject.Inject

internal class AssignmentListFilter @Inject constructor() {

    operator fun invoke(data: List<AttemptSummary>, filterState: FilterState): List<AttemptSummary> {
        // An absent category and an empty selection both give an empty list, which the filter
        // below treats as no restriction; e.g. two selected curators with ids [1, 2] and [3] give
        // [1, 2, 3].
        val curatorIds = filterState.states[FilterType.CURATOR]?.selected
            ?.map { it.ids }
            ?.flatten()
            ?: emptyList()
        val userIds = filterState.states[FilterType.USER]?.selected
            ?.map { it.ids }
            ?.flatten()
            ?: emptyList()
        val assignmentIds = filterState.states[FilterType.ASSIGNMENT]?.selected
            ?.map { it.ids }
            ?.flatten()
            ?: emptyList()

        return data.filter { summary: AttemptSummary ->
            // Matches only when both the assignment and its parent course are among the selected ids
            val isMatchByAssignment = if (assignmentIds.isEmpty()) {
                true
            } else {
                assignmentIds.contains(summary.assignment.id) && assignmentIds.contains(summary.parentCourse?.id)
            }
            val isMatchByUser = if (userIds.isEmpty()) {
                true
            } else {
                userIds.contains(summary.user.id)
            }
            val isMatchByCurator = if (curatorIds.isEmpty()) {
                true
            } else {
                // A summary without a curator passes here only if null is among the selected ids.
                curatorIds.contains(summary.curator?.id)
            }

            // E.g. with one user and one curator selected and no assignment selected, a summary is
            // kept only when it matches both that user and that curator.
            isMatchByAssignment && isMatchByUser && isMatchByCurator
        }
    }
}
