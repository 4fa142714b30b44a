/*
 * Reads and updates the review-dialog preferences that PreferencesHandler evaluates: the sent
 * flags, the ask-later choice, the last shown date and the completed course count.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.domain.preferences

internal interface IReviewAppPreferenceStore {

    suspend fun getPreferences(): ReviewAppPreferences

    suspend fun save(reviewAppPrefs: ReviewAppPreferences)

    suspend fun setSentNegativeReview(isSentNegativeReview: Boolean)

    suspend fun setLastShownDate(dateSek: Long)

    suspend fun setSentPositiveReview(isSentPositiveReview: Boolean)

    suspend fun setAskLaterValue(isAskLaterSelected: Boolean)

    suspend fun incrementCompletedCourseCount()
}
