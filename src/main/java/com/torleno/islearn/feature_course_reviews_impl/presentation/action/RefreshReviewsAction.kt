/*
 * Asks the refresh use case to reload the course's reviews. On success it reduces nothing itself
 * and only calls onSuccess, and on failure it either replaces the screen or sends an error event.
 * The file also maps API error types to screen types for this action and for the comments refresh.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.action

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_course_reviews_impl.domain.useCase.review.RefreshCourseReviewsUseCase
import com.torleno.islearn.feature_course_reviews_impl.presentation.Event
import com.torleno.islearn.feature_course_reviews_impl.presentation.Result
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.CourseReviewsState
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Reads the course's reviews again; the stored ones show meanwhile, and a failure takes the screen
 * only while none are stored.
 */
class RefreshReviewsAction @AssistedInject constructor(
    @Assisted private val refreshFromApi: Boolean,
    private val refreshCourseReviews: RefreshCourseReviewsUseCase,
) : IAction {
    override suspend fun execute(
        getState: () -> CourseReviewsState,
        reduce: (Result) -> Unit,
        reduceSuspend: suspend (Result) -> Unit,
        event: (Event) -> Unit,
        onSuccess: () -> Unit
    ) {
        // With refreshFromApi false, the action does nothing, not even onSuccess.
        if (!refreshFromApi) return
        val contentId = getState().contentInfo?.contentId ?: return
        when (val result = refreshCourseReviews(contentId)) {
            is ApiResult.Success -> onSuccess()
            is ApiResult.Error -> if (getState().reviewList == null) {
                reduce(Result.SetScreenType(result.errorType.toScreenType()))
            } else {
                processError(result, event)
            }
        }
    }
}

/**
 * NoInternet maps to NO_INTERNET, and every other error type becomes SERVER_ERROR.
 */
internal fun ApiResult.ErrorType.toScreenType() = when (this) {
    ApiResult.ErrorType.NoInternet -> CourseReviewsState.ScreenType.NO_INTERNET
    else -> CourseReviewsState.ScreenType.SERVER_ERROR
}
