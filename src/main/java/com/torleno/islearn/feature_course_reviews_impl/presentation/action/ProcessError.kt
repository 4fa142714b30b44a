package com.torleno.islearn.feature_course_reviews_impl.presentation.action

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_course_reviews_impl.presentation.Event

/**
 * Tells the user of a failed request.
 */
internal fun processError(error: ApiResult.Error<*>, event: (Event) -> Unit) {
    event(Event.ShowError(error.errorType))
}
