/*
 * Prepares the review editor and then signals the view to open it. It chooses edit or create mode
 * by whether the state holds the user's review.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.action

import com.torleno.islearn.feature_course_reviews_impl.domain.IReviewDraftRepository
import com.torleno.islearn.feature_course_reviews_impl.presentation.Event
import com.torleno.islearn.feature_course_reviews_impl.presentation.Result
import com.torleno.islearn.feature_course_reviews_impl.presentation.ReviewEditViewState
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.CourseReviewsState
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Opens the editor with [position] stars: the user's review to edit where there is one, else a new
 * one with the text of the user's draft.
 */
class OpenReviewCreationAction @AssistedInject constructor(
    @Assisted private val position: Int,
    private val draftRepository: IReviewDraftRepository,
) : IAction {
    override suspend fun execute(
        getState: () -> CourseReviewsState,
        reduce: (Result) -> Unit,
        reduceSuspend: suspend (Result) -> Unit,
        event: (Event) -> Unit
    ) {
        // Without content info, nothing happens and the editor is not opened.
        val contentId = getState().contentInfo?.contentId ?: return
        val myReview = getState().myReview
        if (myReview != null) {
            reduce(Result.Review.Init(isEditMode = true, initState = ReviewEditViewState(myReview.id, myReview.rating, myReview.text)))
            // Init sets the sent values as the starting point, and SetRating then moves the editor
            // to the tapped star. For example, a sent rating of 3 with a tap on 5 opens at 5.
            reduce(Result.Review.SetRating(position))
        } else {
            val draft = draftRepository.get(contentId)
            // The draft's rating is ignored because the tapped position wins, and a missing draft
            // gives empty text.
            reduce(Result.Review.Init(isEditMode = false, initState = ReviewEditViewState(rating = position, text = draft?.text.orEmpty())))
        }
        event(Event.OpenReview)
    }
}
