/*
 * Turns review-dialog intents into reducer results, UI labels, analytics events and preference
 * updates. executeIntent reads the current state once per intent and hands it to a handler. A
 * positive Submit, Cancel, AskLater, SendNegativeReview and CloseNegativeReviewFragment each log
 * analytics from that state, notify PreferencesInteractor, dispatch InvalidateState and publish a
 * closing label. Star and text changes only dispatch results, which later intents read back
 * through getState().
 */
package com.torleno.islearn.feature_review_app_redesign_impl.presentation

import com.arkivanov.mvikotlin.extensions.coroutines.SuspendExecutor
import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_review_app_redesign_impl.analytics.newChangeSelectedStarsCountEvent
import com.torleno.islearn.feature_review_app_redesign_impl.analytics.newReviewAppOpenPlayMarketEvent
import com.torleno.islearn.feature_review_app_redesign_impl.analytics.newReviewAppPassedEvent
import com.torleno.islearn.feature_review_app_redesign_impl.analytics.newReviewAppStarsEvent
import com.torleno.islearn.feature_review_app_redesign_impl.domain.PreferencesInteractor
import com.torleno.islearn.feature_review_app_redesign_impl.domain.SendNegativeReviewUseCase

internal class ReviewAppExecutor(
    private val analyticsLogger: IAnalyticsLogger,
    private val preferencesInteractor: PreferencesInteractor,
    private val sendNegativeReviewUseCase: SendNegativeReviewUseCase
) : SuspendExecutor<ReviewAppIntent, Nothing, ReviewAppState, ReviewAppResult, ReviewAppLabel>() {
    override suspend fun executeIntent(intent: ReviewAppIntent, getState: () -> ReviewAppState) {
        super.executeIntent(intent, getState)

        // Each branch calls getState() only when it runs, so handlers see the state as it is after
        // earlier star and text changes.
        when (intent) {
            is ReviewAppIntent.ChangeSelectedStarsCount -> handleChangeSelectedStars(intent.count)
            is ReviewAppIntent.ChangeReviewText -> dispatch(ReviewAppResult.ChangeReviewText(intent.text))
            ReviewAppIntent.Submit -> handlePositiveAction(getState())
            ReviewAppIntent.Cancel -> handleCancelReviewAppDialog(getState())
            ReviewAppIntent.AskLater -> handleAskLater(getState())
            ReviewAppIntent.SendNegativeReview -> sendNegativeReview(getState())
            ReviewAppIntent.CloseNegativeReviewFragment -> closeNegativeReviewFragment(getState())
        }.exhaustive
    }

    private fun handleChangeSelectedStars(count: Int) {
        dispatch(ReviewAppResult.ChangeSelectedStarsCount(count))
    }

    /**
     * Submit routes by ratingState: POSITIVE opens Play Market, NEGATIVE asks the UI for the
     * negative-review fragment, and NEUTRAL does nothing. CloseDialog is published afterwards in
     * every case, so even a NEUTRAL Submit closes the dialog.
     */
    private suspend fun handlePositiveAction(state: ReviewAppState) {
        when (state.ratingState) {
            ReviewAppState.RatingState.POSITIVE -> handlePositiveReview(state)
            ReviewAppState.RatingState.NEGATIVE -> publish(ReviewAppLabel.OpenNegativeReviewAppFragment)
            ReviewAppState.RatingState.NEUTRAL -> Unit
        }.exhaustive

        publish(ReviewAppLabel.CloseDialog)
    }

    /**
     * sendAnalytics uses the state passed in, which was read before InvalidateState is dispatched
     * below.
     */
    private suspend fun handlePositiveReview(state: ReviewAppState) {
        publish(ReviewAppLabel.OpenPlayMarket)
        sendAnalytics(state)

        preferencesInteractor.onSendPositiveReview()
        dispatch(ReviewAppResult.InvalidateState)

        // The Play Market event is logged last, after the star analytics and the preference
        // update.
        analyticsLogger.newReviewAppOpenPlayMarketEvent()
    }

    private suspend fun handleCancelReviewAppDialog(state: ReviewAppState) {
        sendAnalytics(state)

        preferencesInteractor.onCloseReview()
        dispatch(ReviewAppResult.InvalidateState)

        publish(ReviewAppLabel.CloseDialog)
    }

    private suspend fun handleAskLater(state: ReviewAppState) {
        sendAnalytics(state)

        preferencesInteractor.onAskLaterSelected()
        dispatch(ReviewAppResult.InvalidateState)

        publish(ReviewAppLabel.CloseDialog)
    }

    /**
     * Both labels are published before the suspending use case runs, so the toast and fragment
     * close do not wait for it. Text and stars come from the state read when the intent arrived.
     */
    private suspend fun sendNegativeReview(state: ReviewAppState) {
        publish(ReviewAppLabel.ShowToast)
        publish(ReviewAppLabel.CloseNegativeReviewAppFragment)

        sendAnalytics(state)

        preferencesInteractor.onSendNegativeReview()

        sendNegativeReviewUseCase.invoke(
            state.reviewText,
            state.selectedStarsCount
        )

        dispatch(ReviewAppResult.InvalidateState)
    }

    /**
     * Unlike sendNegativeReview, this path calls onCloseReview and never invokes the use case.
     */
    private suspend fun closeNegativeReviewFragment(state: ReviewAppState) {
        publish(ReviewAppLabel.CloseNegativeReviewAppFragment)

        sendAnalytics(state)

        preferencesInteractor.onCloseReview()
        dispatch(ReviewAppResult.InvalidateState)
    }

    /**
     * Logs the star-change count, then a passed event for NEUTRAL or a stars event with the
     * selected count otherwise.
     */
    private fun sendAnalytics(state: ReviewAppState) {
        analyticsLogger.newChangeSelectedStarsCountEvent(state.selectedStarsCountChanges)

        when (state.ratingState) {
            ReviewAppState.RatingState.NEUTRAL -> analyticsLogger.newReviewAppPassedEvent()
            else -> analyticsLogger.newReviewAppStarsEvent(state.selectedStarsCount)
        }
    }
}
