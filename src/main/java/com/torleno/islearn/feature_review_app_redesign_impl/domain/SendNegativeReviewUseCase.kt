/*
 * Sends a negative review, built from its text and rating, through the gateway on the injected
 * coroutine context, and then records the outcome in the negative-review preferences store. On
 * success, or on any error other than a lost connection, the stored draft is cleared and its
 * status is set to SENT or IS_NOT_SENT. With no connection, the draft is kept with the default
 * WAIT_SENDING status, and the offline auto-sender is then asked to start observing.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.domain

import com.torleno.islearn.feature_review_app_redesign_impl.domain.preferences.INegativeReviewPreferencesStore
import com.torleno.islearn.feature_review_app_redesign_impl.domain.preferences.NegativeReviewDraftPreferences
import com.torleno.islearn.feature_review_app_redesign_impl.domain.preferences.NegativeReviewSentStatus
import com.torleno.islearn.feature_review_app_redesign_impl.domain.result.ApiError
import com.torleno.islearn.feature_review_app_redesign_impl.domain.result.ApiResult
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

internal class SendNegativeReviewUseCase(
    private val reviewAppGateway: IReviewAppGateway,
    private val coroutineContext: CoroutineContext,
    private val offlineNegativeReviewAutoSender: OfflineNegativeReviewAutoSender,
    private val negativeReviewPreferencesStore: INegativeReviewPreferencesStore,
    private val feedbackFactory: FeedbackFactory
) {

    /**
     * Suspends until both the send and the store write finish, and returns nothing, so callers see
     * the outcome only through the store.
     */
    suspend operator fun invoke(review: String, rating: Int) {
        withContext(coroutineContext) {
            val feedback = feedbackFactory.create(review, rating)

            when (val result = reviewAppGateway.sendReview(feedback)) {
                is ApiResult.Success -> {
                    // A cleared draft is written as empty text with rating 0.
                    negativeReviewPreferencesStore.saveDraft(
                        NegativeReviewDraftPreferences(review = "", rating = 0),
                        NegativeReviewSentStatus.SENT
                    )
                }

                is ApiResult.Error -> {
                    // Every error type except NoConnection counts as final, so nothing is left for
                    // the auto-sender to retry.
                    if (result.type != ApiError.NoConnection) {
                        negativeReviewPreferencesStore.saveDraft(
                            NegativeReviewDraftPreferences(review = "", rating = 0),
                            NegativeReviewSentStatus.IS_NOT_SENT
                        )
                    } else {
                        // Keep the draft so it can be sent automatically once the connection is back
                        negativeReviewPreferencesStore.saveDraft(NegativeReviewDraftPreferences(review, rating))
                        // Runs only after the draft has been saved with the interface's default
                        // WAIT_SENDING status.
                        offlineNegativeReviewAutoSender.tryStartObserving()
                    }
                }
            }
        }
    }
}
