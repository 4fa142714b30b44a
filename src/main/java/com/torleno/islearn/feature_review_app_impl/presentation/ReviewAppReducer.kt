/*
 * Builds each new review-app state from the previous state and one result, using copies so that
 * the previous state is never changed.
 */
package com.torleno.islearn.feature_review_app_impl.presentation

import com.arkivanov.mvikotlin.core.store.Reducer
import javax.inject.Inject

internal class ReviewAppReducer @Inject constructor(
) : Reducer<ReviewAppState, ReviewAppResult> {
    /**
     * A star change also bumps selectedStarsCountChanges, so picking 4 then 2 stars leaves the
     * count at 2 and the change counter two higher.
     */
    override fun ReviewAppState.reduce(result: ReviewAppResult): ReviewAppState = when (result) {
        is ReviewAppResult.ChangeSelectedStarsCount -> copy(
            selectedStarsCountChanges = selectedStarsCountChanges + 1,
            selectedStarsCount = result.count,
        )
        is ReviewAppResult.ChangeReviewText -> copy(reviewText = result.text)
        is ReviewAppResult.ChangeEmail -> copy(email = result.email)
        // Drops all entered text, stars and info progress by returning the default state.
        ReviewAppResult.InvalidateState -> ReviewAppState.default()
        ReviewAppResult.TryShowInfo -> tryShowInfo()
        // Sets ACCEPTED whatever the current info state is.
        ReviewAppResult.AcceptInfo -> copy(infoState = ReviewAppState.InfoState.ACCEPTED)
    }

    // The info is shown only once, and only after an email has been entered
    private fun ReviewAppState.tryShowInfo() = copy(
        infoState = when (infoState) {
            ReviewAppState.InfoState.INVISIBLE ->
                if (email.isNotBlank()) {
                    ReviewAppState.InfoState.VISIBLE
                } else {
                    // A blank email keeps the info INVISIBLE, so a later TryShowInfo can still
                    // show it.
                    infoState
                }
            // Once VISIBLE or ACCEPTED, TryShowInfo never changes the info state again.
            ReviewAppState.InfoState.VISIBLE,
            ReviewAppState.InfoState.ACCEPTED,
            -> infoState
        },
    )
}
