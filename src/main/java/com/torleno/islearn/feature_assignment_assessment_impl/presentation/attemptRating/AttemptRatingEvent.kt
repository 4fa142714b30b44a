/*
 * One-off messages of the rating screen: three kinds of failure and a notice that no more
 * attachments can be added.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptRating

sealed interface AttemptRatingEvent {
    data object ShowNoInternetError : AttemptRatingEvent
    data object ShowServerError : AttemptRatingEvent
    data object ShowUnknownError : AttemptRatingEvent
    data object AttachmentsMaxCountReached : AttemptRatingEvent
}
