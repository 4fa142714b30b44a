package com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.mappers

import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttemptSummary
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.SortType
import javax.inject.Inject

/**
 * Orders the attempts: by when they were sent, or by how many attempts the learner has made.
 */
class AssignmentListSorter @Inject constructor() {
    operator fun invoke(data: List<AttemptSummary>, sortType: SortType): List<AttemptSummary> = when (sortType) {
        SortType.NEWEST -> data.sortedByDescending { it.creationDate }
        SortType.OLDEST -> data.sortedBy { it.creationDate }
        SortType.LESS_ATTEMPTS -> data.sortedBy { it.number }
        SortType.MORE_ATTEMPTS -> data.sortedByDescending { it.number }
    }
}
