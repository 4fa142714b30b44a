/*
 * Turns each Review result into a copy of the previous ReviewState, so any field a result doesn't
 * name keeps its value.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.reducer

import com.torleno.islearn.feature_course_reviews_impl.presentation.Result
import com.torleno.islearn.feature_course_reviews_impl.presentation.ReviewEditViewState
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.ReviewState
import javax.inject.Inject

/**
 * The editor of the user's review: a new one starts from nothing sent, an edited one from the
 * review as it was.
 */
class ReviewReducer @Inject constructor() {
    /**
     * Example: Init with isEditMode false and an initial rating of 4 gives CREATION mode with
     * rating 4, but the draft is an empty ReviewEditViewState. With isEditMode true, the draft is
     * the initial state itself. Init also clears isLoading, while every other result changes only
     * its own field.
     */
    fun reduce(state: ReviewState, result: Result.Review): ReviewState = when (result) {
        is Result.Review.Init -> state.copy(
            rating = result.initState.rating,
            text = result.initState.text,
            mode = if (result.isEditMode) ReviewState.Mode.EDIT else ReviewState.Mode.CREATION,
            draft = if (result.isEditMode) result.initState else ReviewEditViewState(),
            isLoading = false,
        )
        is Result.Review.SetRating -> state.copy(rating = result.rating)
        is Result.Review.SetText -> state.copy(text = result.text)
        is Result.Review.SetLoading -> state.copy(isLoading = result.isLoading)
        is Result.Review.SetEndingCourseDialogVisible -> state.copy(isEndingCourseDialogVisible = result.isVisible)
    }
}
