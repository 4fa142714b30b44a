/*
 * Submits the review being written for the current course. It reads the course id and review
 * state, shows loading, then creates or edits the review depending on the mode. On success it
 * deletes the stored draft, reruns the reviews refresh with the same callbacks and closes the
 * review screen. On error it stops loading and hands the error on.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.action

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_course_reviews_impl.domain.IReviewDraftRepository
import com.torleno.islearn.feature_course_reviews_impl.domain.useCase.review.EditReviewUseCase
import com.torleno.islearn.feature_course_reviews_impl.domain.useCase.review.SendReviewUseCase
import com.torleno.islearn.feature_course_reviews_impl.presentation.Event
import com.torleno.islearn.feature_course_reviews_impl.presentation.Result
import com.torleno.islearn.feature_course_reviews_impl.presentation.ReviewEditViewState
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.CourseReviewsState
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.ReviewState

import javax.inject.Inject

internal class SendReviewAction @Inject constructor(
    private val editReview: EditReviewUseCase,
    private val draftRepository: IReviewDraftRepository,
    private val sendReview: SendReviewUseCase,
    private val refreshReviewsAction: IRefreshReviewsActionFactory,
) : IAction {

    override suspend fun execute(
        getState: () -> CourseReviewsState,
        reduce: (Result) -> Unit,
        reduceSuspend: suspend (Result) -> Unit,
        event: (Event) -> Unit
    ) {
        // Without content info there is no course to send to, so the action ends before any
        // loading state is shown.
        val courseId = getState().contentInfo?.contentId ?: return
        val reviewState = getState().reviewState

        reduce(Result.Review.SetLoading(true))

        // Rating and text come from the state read once above, so input changed after this point
        // is not sent; edit mode also passes the draft's review id.
        val result = when (reviewState.mode) {
            ReviewState.Mode.CREATION -> sendReview(courseId, reviewState.rating, reviewState.text)
            ReviewState.Mode.EDIT -> editReview(
                id = courseId,
                state = ReviewEditViewState(reviewState.draft.reviewId, reviewState.rating, reviewState.text)
            )
        }
        when (result) {
            is ApiResult.Success -> {
                draftRepository.delete(courseId)
                // The refresh is awaited before the close event and before loading is turned off,
                // so the list reloads while loading is still shown.
                refreshReviewsAction.get(true).execute(getState, reduce, reduceSuspend, event)
                event(Event.CloseReview)
                reduce(Result.Review.SetLoading(false))
            }

            is ApiResult.Error -> {
                // Loading is cleared before the error is processed, so whatever the error handling
                // shows does not sit under a loading state.
                reduce(Result.Review.SetLoading(false))
                processError(result, event)
            }
        }
    }

}
