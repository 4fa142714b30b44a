package com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList

/**
 * Failures of a refresh while the list is shown: a message, the list stays.
 */
sealed interface AssignmentListEvent {
    data object ShowNoInternetError : AssignmentListEvent
    data object ShowServerError : AssignmentListEvent
}
