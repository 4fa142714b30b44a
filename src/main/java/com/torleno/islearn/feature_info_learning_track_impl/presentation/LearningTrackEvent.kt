/*
 * Lists the one-off signals the learning-track presentation layer emits: several kinds of error
 * message and a confirmation that unenroll succeeded.
 */
package com.torleno.islearn.feature_info_learning_track_impl.presentation

sealed interface LearningTrackEvent {
    data object ShowNoInternetError : LearningTrackEvent
    data class ShowError(val error: String) : LearningTrackEvent
    data object ShowServerError : LearningTrackEvent
    data object ShowUnknownError : LearningTrackEvent
    data object ShowUnenrollSuccess : LearningTrackEvent
}
