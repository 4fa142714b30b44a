/*
 * Holds the review prompt state, with dates in seconds as compared by CanShowReviewAppUseCase. The
 * default has lastShownDialogDate 0 and every flag false.
 */
package com.torleno.islearn.feature_review_app_impl.domain.common

data class ReviewAppPreferences(
    val firstStartDate: Long,
    val lastShownDialogDate: Long,
    val isSentPositiveReview: Boolean,
    val isAskLaterSelected: Boolean,
    val isSentNegativeReview: Boolean
) {
    companion object {
        fun default(firstStartData: Long) = ReviewAppPreferences(
            firstStartDate = firstStartData,
            lastShownDialogDate = 0,
            isSentPositiveReview = false,
            isAskLaterSelected = false,
            isSentNegativeReview = false
        )
    }
}
