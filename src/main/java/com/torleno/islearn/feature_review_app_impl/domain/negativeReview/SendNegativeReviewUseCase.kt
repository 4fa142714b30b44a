/*
 * Sends a negative review in the io context and records the outcome in the preferences store.
 * Success or any error other than NoConnection clears the draft and stores SENT or IS_NOT_SENT. A
 * missing connection keeps the entered fields as a draft and asks the offline auto sender to start
 * observing.
 */
package com.torleno.islearn.feature_review_app_impl.domain.negativeReview

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_review_app_impl.domain.IReviewAppGateway
import com.torleno.islearn.feature_review_app_impl.domain.OfflineNegativeReviewAutoSender
import com.torleno.islearn.feature_review_app_impl.domain.feedback.Feedback
import com.torleno.islearn.feature_review_app_impl.domain.feedback.FeedbackFactory
import com.torleno.islearn.feature_review_app_impl.domain.result.ApiError
import com.torleno.islearn.feature_review_app_impl.domain.result.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.withContext

class SendNegativeReviewUseCase @Inject constructor(
    private val reviewAppGateway: IReviewAppGateway,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val offlineNegativeReviewAutoSender: OfflineNegativeReviewAutoSender,
    private val negativeReviewPreferencesStore: INegativeReviewPreferencesStore,
    private val feedbackFactory: FeedbackFactory
) {
    /**
     * Returns nothing, so callers see the outcome only through the stored draft and status.
     * Exceptions thrown by the factory, gateway or store are not caught here.
     */
    suspend operator fun invoke(review: String, rating: Int, email: String) {
        // The feedback creation, the gateway request and every store write run inside the
        // provider's io context.
        withContext(coroutineContextProvider.io) {
            val feedback: Feedback = feedbackFactory.create(review, rating, email)
            when (val result: ApiResult<Unit> = reviewAppGateway.sendReview(feedback)) {
                is ApiResult.Success -> {
                    // Success stores an empty draft together with SENT, so the text the user
                    // entered is cleared.
                    negativeReviewPreferencesStore.saveDraft(
                        negativeReviewDraftPreferences = NegativeReviewDraftPreferences.empty(),
                        negativeReviewSentStatus = NegativeReviewSentStatus.SENT
                    )
                }

                is ApiResult.Error -> {
                    // Any error type other than NoConnection discards the entered text instead of
                    // keeping it for a retry.
                    if (result.type != ApiError.NoConnection) {
                        negativeReviewPreferencesStore.saveDraft(
                            negativeReviewDraftPreferences = NegativeReviewDraftPreferences.empty(),
                            negativeReviewSentStatus = NegativeReviewSentStatus.IS_NOT_SENT
                        )
                    } else {
                        // Keep the review as a draft so it can be sent once the connection is back
                        negativeReviewPreferencesStore.saveDraft(
                            negativeReviewDraftPreferences = NegativeReviewDraftPreferences(
                                reviewText = review,
                                reviewRating = rating,
                                email = email
                            )
                        )

                        // This is reached only on the NoConnection branch, after the draft has
                        // been saved.
                        offlineNegativeReviewAutoSender.tryStartObserving()
                    }
                }
            }
        }
    }
}
