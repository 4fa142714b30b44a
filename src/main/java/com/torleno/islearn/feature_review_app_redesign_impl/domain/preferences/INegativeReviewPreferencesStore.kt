/*
 * Stores one negative-review draft together with its sending status; saveDraft uses WAIT_SENDING
 * when the caller gives no status.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.domain.preferences

internal interface INegativeReviewPreferencesStore {

    suspend fun getDraft(): NegativeReviewDraftPreferences?

    suspend fun saveDraft(
        reviewDraft: NegativeReviewDraftPreferences,
        status: NegativeReviewSentStatus = NegativeReviewSentStatus.WAIT_SENDING
    )

    suspend fun getNegativeReviewStatus(): NegativeReviewSentStatus
}
