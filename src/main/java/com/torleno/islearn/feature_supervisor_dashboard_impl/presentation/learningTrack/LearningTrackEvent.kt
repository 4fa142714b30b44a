package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learningTrack

import com.torleno.islearn.coreremote.result.ApiResult

/**
 * What the learning track screen is told once.
 */
sealed interface LearningTrackEvent {
    data class ShowErrorToast(val errorType: ApiResult.ErrorType) : LearningTrackEvent
}
