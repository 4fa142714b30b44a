/*
 * Deletes the review whose id is given at creation through assisted injection, scoped to the
 * content in the current state. It closes the comments list, calls the delete use case, and on
 * success runs a refresh action built by the factory; on an error result it hands the result and
 * the event callback to processError.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.action

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_course_reviews_impl.domain.ReviewId
import com.torleno.islearn.feature_course_reviews_impl.domain.useCase.review.DeleteReviewUseCase
import com.torleno.islearn.feature_course_reviews_impl.presentation.Event
import com.torleno.islearn.feature_course_reviews_impl.presentation.Result
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.CourseReviewsState

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class DeleteReviewAction @AssistedInject constructor(
    @Assisted private val reviewId: String,
    private val deleteReview: DeleteReviewUseCase,
    private val refreshReviewsAction: IRefreshReviewsActionFactory
) : IAction {

    override suspend fun execute(
        getState: () -> CourseReviewsState,
        reduce: (Result) -> Unit,
        reduceSuspend: suspend (Result) -> Unit,
        event: (Event) -> Unit
    ) {
        val contentId = getState().contentInfo?.contentId
        // Without a content id there is nothing to delete against, so the action ends before
        // changing any state.
        if (contentId == null) return

        // The list is closed before the request, so it stays closed whether the delete succeeds or
        // fails.
        reduce(Result.Comments.SetVisible(false))
        when (val result = deleteReview.invoke(contentId, ReviewId(reviewId))) {
            is ApiResult.Success -> {
                refreshReviewsAction.get(true).execute(getState, reduce, reduceSuspend, event)
            }
            is ApiResult.Error -> {
                processError(result, event)
            }
        }
    }
}
