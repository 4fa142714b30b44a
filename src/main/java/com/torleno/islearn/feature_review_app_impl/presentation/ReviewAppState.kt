/*
 * Immutable state of a review-the-app screen: star selection, review text, email and info-panel
 * visibility. Rating and send-button states are derived from the stored fields on every read, and
 * default() supplies the empty starting state.
 */
package com.torleno.islearn.feature_review_app_impl.presentation

data class ReviewAppState(
    val selectedStarsCountChanges: Int,
    val selectedStarsCount: Int,
    val reviewText: String,
    val email: String,
    val infoState: InfoState
) {
    companion object {
        private val NEGATIVE_RATE_RANGE = (1..3)
        private val POSITIVE_RATE_RANGE = (3..5)

        /**
         * Starts with zero stars and empty text, so ratingState reads NEUTRAL and sendButtonState
         * reads DISABLE.
         */
        fun default(): ReviewAppState {
            return ReviewAppState(
                selectedStarsCountChanges = 0,
                selectedStarsCount = 0,
                reviewText = "",
                email = "",
                infoState = InfoState.INVISIBLE
            )
        }
    }

    /**
     * The ranges are tested in order, so 3 stars matches NEGATIVE first. 0, or any value above 5,
     * falls to NEUTRAL.
     */
    val ratingState: RatingState
        get() = when (selectedStarsCount) {
            in NEGATIVE_RATE_RANGE -> RatingState.NEGATIVE
            in POSITIVE_RATE_RANGE -> RatingState.POSITIVE
            else -> RatingState.NEUTRAL
        }

    /**
     * Whitespace-only text counts as blank, so a review of "  " keeps the button DISABLE.
     */
    val sendButtonState: SendButtonState
        get() = when (reviewText.isBlank()) {
            true -> SendButtonState.DISABLE
            false -> SendButtonState.ENABLE
        }

    enum class RatingState {
        POSITIVE,
        NEGATIVE,
        NEUTRAL
    }

    enum class SendButtonState { DISABLE, ENABLE }

    enum class InfoState {
        VISIBLE,
        INVISIBLE,
        ACCEPTED
    }
}
