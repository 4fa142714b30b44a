/*
 * Adapts a ReviewAppDialogStore to the UI: the on* methods turn user input into store actions,
 * rendered states are posted to a LiveData, and the store's side effects are handled here. A star
 * count at or above four is fed back into the store as StarsCountSubmitted, while a lower count
 * pauses the dialog through ReviewAppModel and fires a one-shot thanks event. Opening or declining
 * the Play Market marks the review complete.
 */
package com.torleno.islearn.feature_review_app.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_review_app.analytics.onReviewAppOpenPlayMarket
import com.torleno.islearn.feature_review_app.analytics.onReviewAppStars
import com.torleno.islearn.feature_review_app.domain.PauseDays
import com.torleno.islearn.feature_review_app.domain.ReviewAppDialogStore
import com.torleno.islearn.feature_review_app.domain.ReviewAppModel

internal class ReviewAppDialogViewModel(
    private val reviewAppModel: ReviewAppModel,
    private val onOpenPlayMarket: () -> Unit,
    private val analyticsLogger: IAnalyticsLogger,
) {

    /**
     * The lazy delegate defers reading mState until first access; without it, this property would
     * initialize before mState, which is declared below it.
     */
    val state: LiveData<ReviewAppDialogStore.State> by lazy { mState }
    private val mState = MutableLiveData<ReviewAppDialogStore.State>(ReviewAppDialogStore.State.Hidden)

    val sayThanksEvent: LiveData<Unit> by lazy { mSayThanksEvent }
    private val mSayThanksEvent = SingleLiveEvent<Unit>()

    private val mStore = ReviewAppDialogStore()

    init {
        // postValue delivers each render on the main thread later, so observers may see the state
        // after the store has already moved on.
        mStore.onRender = {
            mState.postValue(it)
        }
        mStore.onSideEffect = {
            handleReviewAppDialogSideEffect(it)
        }
    }

    fun onShow() {
        mStore.proceed(ReviewAppDialogStore.Action.Show)
    }

    fun onYes() {
        mStore.proceed(ReviewAppDialogStore.Action.Yes)
    }

    fun onNo() {
        mStore.proceed(ReviewAppDialogStore.Action.No)
    }

    fun onStars(count: Int) {
        mStore.proceed(ReviewAppDialogStore.Action.Stars(count))
    }

    /**
     * Cancelling skips the store entirely and only records a pause.
     */
    fun onCancelled() {
        reviewAppModel.setPause(PauseDays.DIALOG_CANCELLED)
    }

    private fun handleReviewAppDialogSideEffect(effect: ReviewAppDialogStore.SideEffect) {
        when (effect) {
            is ReviewAppDialogStore.SideEffect.GetStars -> {
                // With the threshold of 4, ratings of 4 or 5 continue the store flow, while 3 ends
                // it with a bad-review pause.
                if (effect.count >= LOYAL_USER_STARS_COUNT)
                    mStore.proceed(ReviewAppDialogStore.Action.StarsCountSubmitted)
                else {
                    reviewAppModel.setPause(PauseDays.BAD_REVIEW)
                    mSayThanksEvent.value = Unit
                }
                // The rating is logged for both branches, after the store has reacted.
                analyticsLogger.onReviewAppStars(effect.count)
            }
            ReviewAppDialogStore.SideEffect.OpenPlayMarket -> {
                reviewAppModel.setComplete()
                onOpenPlayMarket()
                analyticsLogger.onReviewAppOpenPlayMarket()
            }
            ReviewAppDialogStore.SideEffect.PlayMarketDeclined -> {
                reviewAppModel.setComplete()
                mSayThanksEvent.value = Unit
            }
        }.exhaustive
    }

    companion object {
        private const val LOYAL_USER_STARS_COUNT = 4
    }
}
