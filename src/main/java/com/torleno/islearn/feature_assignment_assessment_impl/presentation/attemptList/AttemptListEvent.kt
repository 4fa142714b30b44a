package com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList

/**
 * Failures of a reload while the attempts are shown: a message, the content stays.
 */
internal sealed interface AttemptListEvent {
    data object ShowNoInternetError : AttemptListEvent
    data object ShowServerError : AttemptListEvent
}
