package com.torleno.islearn.feature_review_app_impl.domain.negativeReview

/**
 * The signed-in user's negative feedback kept to be sent, and whether it went.
 */
interface INegativeReviewPreferencesStore {
    suspend fun getDraft(): NegativeReviewDraftPreferences

    suspend fun saveDraft(
        negativeReviewDraftPreferences: NegativeReviewDraftPreferences,
        negativeReviewSentStatus: NegativeReviewSentStatus = NegativeReviewSentStatus.WAIT_SENDING,
    )

    suspend fun getNegativeReviewStatus(): NegativeReviewSentStatus
}
