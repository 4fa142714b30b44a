package com.torleno.islearn.feature_review_app_impl.domain.common

/**
 * The signed-in user's answers to the rating request and when it was last shown, in seconds.
 */
interface IReviewAppPreferenceStore {
    suspend fun getPreferences(): ReviewAppPreferences

    suspend fun setLastShownDate(currentDate: Long)

    suspend fun setSentPositiveReview(isSentPositiveReview: Boolean)

    suspend fun setSentNegativeReview(isSentNegativeReview: Boolean)

    suspend fun setAskLaterValue(isAskLaterSelected: Boolean)
}
