/*
 * Holds the review screen's star count, review text and count of star changes, and derives the
 * rating category and the send-button state from them.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.presentation

internal data class ReviewAppState(
    var selectedStarsCountChanges: Int = 0,
    val selectedStarsCount: Int = 0,
    val reviewText: String = ""
) {
    /**
     * The branches are checked in order, so 3 stars is NEGATIVE even though 3 is also in the
     * positive range; only 4 and 5 are POSITIVE, and 0 (the default) or any other value is
     * NEUTRAL.
     */
    val ratingState: RatingState
        get() = when(selectedStarsCount) {
            in NEGATIVE_RATE_RANGE -> RatingState.NEGATIVE
            in POSITIVE_RATE_RANGE -> RatingState.POSITIVE
            else -> RatingState.NEUTRAL
        }

    enum class RatingState {
        POSITIVE, NEGATIVE, NEUTRAL
    }

    val sendButtonState: SendButtonState
        get() = if (reviewText.isBlank())
            SendButtonState.DISABLE
        else {
            SendButtonState.ENABLE
        }

    enum class SendButtonState {
        DISABLE, ENABLE
    }

    companion object {
        private val NEGATIVE_RATE_RANGE = 1..3
        private val POSITIVE_RATE_RANGE = 3..5
    }
}
