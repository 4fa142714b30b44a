/*
 * Builds the next ReviewAppState from each ReviewAppResult for the MVIKotlin store: star and text
 * results replace one field each, and InvalidateState resets every field to its default.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.presentation

import com.arkivanov.mvikotlin.core.store.Reducer

internal class ReviewAppReducer : Reducer<ReviewAppState, ReviewAppResult> {

    override fun ReviewAppState.reduce(result: ReviewAppResult): ReviewAppState {
        return when(result) {
            is ReviewAppResult.ChangeSelectedStarsCount -> {
                // The counter is a var, so it is increased on the current state object itself, and
                // copy then carries the new value over; it counts every star result, even one that
                // repeats the same count.
                selectedStarsCountChanges++
                copy(
                    selectedStarsCount = result.count
                )
            }
            is ReviewAppResult.ChangeReviewText -> {
                copy(
                    reviewText = result.text
                )
            }
            is ReviewAppResult.InvalidateState -> {
                ReviewAppState()
            }
        }
    }
}
