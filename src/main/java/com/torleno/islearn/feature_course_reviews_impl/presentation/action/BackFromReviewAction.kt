/*
 * Reads the state once, may persist a draft, may reset the stored rating state for the course,
 * then emits the keyboard-hide and close events. The draft and rating steps both need content
 * info, so without it only the two events are sent.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.action

import com.torleno.islearn.feature_course_reviews_api.CourseReviewState
import com.torleno.islearn.feature_course_reviews_impl.data.CourseRatingStateStorage
import com.torleno.islearn.feature_course_reviews_impl.domain.IReviewDraftRepository
import com.torleno.islearn.feature_course_reviews_impl.domain.models.ReviewDraft
import com.torleno.islearn.feature_course_reviews_impl.presentation.Event
import com.torleno.islearn.feature_course_reviews_impl.presentation.Result
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.CourseReviewsState
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.ReviewState
import javax.inject.Inject

/**
 * Leaves the editor unsent: a new review is kept as the user's draft, and the course's rating
 * goes back to what the user has sent.
 */
class BackFromReviewAction @Inject constructor(
    private val draftRepository: IReviewDraftRepository,
    private val courseRatingStateStorage: CourseRatingStateStorage,
) : IAction {
    override suspend fun execute(
        getState: () -> CourseReviewsState,
        reduce: (Result) -> Unit,
        reduceSuspend: suspend (Result) -> Unit,
        event: (Event) -> Unit
    ) {
        val state = getState()
        val contentId = state.contentInfo?.contentId
        // A draft is kept only in CREATION mode with a nonzero rating. For example, a rating of 0
        // with typed text saves nothing.
        if (contentId != null && state.reviewState.mode == ReviewState.Mode.CREATION && state.reviewState.rating != 0) {
            draftRepository.save(contentId, ReviewDraft(state.reviewState.rating, state.reviewState.text))
        }
        // Runs unless the list says course reviews are off. A null list, which means none is
        // loaded yet, counts as enabled because null != false.
        if (contentId != null && state.reviewList?.isCourseReviewEnabled != false) {
            // A myRating of 4 stores AlreadyRated(4), while a missing list or a myRating of 0
            // stores Available.
            val myRating = state.reviewList?.myRating ?: 0
            courseRatingStateStorage.setRatingState(
                contentId.value,
                if (myRating > 0) CourseReviewState.AlreadyRated(myRating) else CourseReviewState.Available,
            )
        }
        event(Event.HideKeyboard)
        event(Event.CloseReview)
    }
}
