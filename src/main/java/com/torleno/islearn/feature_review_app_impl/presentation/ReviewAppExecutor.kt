/*
 * Handles each ReviewAppIntent on the main context: edits become results through dispatch,
 * navigation becomes labels through publish, and answers go through finish, which records them
 * with PreferencesInteractor. The state is read once when the intent arrives, so submit and
 * sendNegativeReview act on the values as they stood then.
 */
package com.torleno.islearn.feature_review_app_impl.presentation

import com.arkivanov.mvikotlin.extensions.coroutines.SuspendExecutor
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_review_app_impl.domain.OpenPrivacyPolicyUseCase
import com.torleno.islearn.feature_review_app_impl.domain.PreferencesInteractor
import com.torleno.islearn.feature_review_app_impl.domain.common.OnOpenReviewAppUseCase
import com.torleno.islearn.feature_review_app_impl.domain.negativeReview.SendNegativeReviewUseCase

/**
 * A positive rating goes to the store's page, a negative one to the feedback form, which is sent
 * to the portal; every answer is recorded so that the request waits before it asks again.
 */
internal class ReviewAppExecutor(
    private val analyticsLogger: IAnalyticsLogger,
    private val preferencesInteractor: PreferencesInteractor,
    private val sendNegativeReviewUseCase: SendNegativeReviewUseCase,
    private val openPrivacyPolicy: OpenPrivacyPolicyUseCase,
    private val onOpenReviewApp: OnOpenReviewAppUseCase,
    coroutineContextProvider: CoroutineContextProvider,
) : SuspendExecutor<ReviewAppIntent, Nothing, ReviewAppState, ReviewAppResult, ReviewAppLabel>(coroutineContextProvider.main) {

    override suspend fun executeIntent(intent: ReviewAppIntent, getState: () -> ReviewAppState) {
        val state = getState()
        when (intent) {
            ReviewAppIntent.SaveOpenReviewAppDate -> onOpenReviewApp()
            ReviewAppIntent.OpenPrivacyPolicy -> openPrivacyPolicy()
            is ReviewAppIntent.ChangeSelectedStarsCount -> dispatch(ReviewAppResult.ChangeSelectedStarsCount(intent.count))
            is ReviewAppIntent.ChangeReviewText -> dispatch(ReviewAppResult.ChangeReviewText(intent.text))
            is ReviewAppIntent.ChangeEmail -> dispatch(ReviewAppResult.ChangeEmail(intent.email))
            ReviewAppIntent.TryShowInfo -> dispatch(ReviewAppResult.TryShowInfo)
            ReviewAppIntent.AcceptInfo -> dispatch(ReviewAppResult.AcceptInfo)
            ReviewAppIntent.Submit -> submit(state)
            ReviewAppIntent.SendNegativeReview -> sendNegativeReview(state)
            // Closing the feedback form publishes CloseFeature but not CloseDialog, unlike Cancel
            // and AskLater.
            ReviewAppIntent.CloseNegativeReviewFragment -> finish { preferencesInteractor.onCloseReview() }
            ReviewAppIntent.Cancel -> finish(closeDialog = true) { preferencesInteractor.onCloseReview() }
            ReviewAppIntent.AskLater -> finish(closeDialog = true) { preferencesInteractor.onAskLaterSelected() }
        }
    }

    private suspend fun submit(state: ReviewAppState) {
        // The star count is logged on every Submit, even a NEUTRAL one that does nothing else.
        logStars(state)
        when (state.ratingState) {
            ReviewAppState.RatingState.POSITIVE -> {
                // Published before the answer is recorded, while CloseDialog and CloseFeature wait
                // until the record has finished.
                publish(ReviewAppLabel.OpenPlayMarket)
                finish(closeDialog = true) { preferencesInteractor.onSendPositiveReview() }
            }
            // A negative rating records nothing yet; the answer is recorded when the form is sent
            // or closed.
            ReviewAppState.RatingState.NEGATIVE -> publish(ReviewAppLabel.OpenNegativeReviewAppFragment)
            ReviewAppState.RatingState.NEUTRAL -> Unit
        }
    }

    private suspend fun sendNegativeReview(state: ReviewAppState) {
        // Both labels go out before recording and sending, so the form closes without waiting for
        // the send.
        publish(ReviewAppLabel.ShowToast)
        publish(ReviewAppLabel.CloseNegativeReviewAppFragment)
        finish {
            preferencesInteractor.onSendNegativeReview()
            // Runs after the negative answer is stored, and InvalidateState is dispatched only
            // after it returns.
            sendNegativeReviewUseCase(state.reviewText, state.selectedStarsCount, state.email)
        }
    }

    /**
     * Order: record, reset the state, CloseDialog if asked, then CloseFeature; if record throws,
     * none of the later steps run.
     */
    private suspend fun finish(closeDialog: Boolean = false, record: suspend () -> Unit) {
        record()
        dispatch(ReviewAppResult.InvalidateState)
        if (closeDialog) publish(ReviewAppLabel.CloseDialog)
        publish(ReviewAppLabel.CloseFeature)
    }

    private fun logStars(state: ReviewAppState) {
        // Logs review_app_stars with the selected count under stars, so 4 selected stars logs
        // stars = 4.
        analyticsLogger.log(EVENT_NAME) { putInt(STARS, state.selectedStarsCount) }
    }

    private companion object {
        const val EVENT_NAME = "review_app_stars"
        const val STARS = "stars"
    }
}
