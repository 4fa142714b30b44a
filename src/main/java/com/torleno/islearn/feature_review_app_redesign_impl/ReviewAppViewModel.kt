/*
 * Drives the review-app flow by turning store labels and a preference check into LiveData for the
 * UI. launch starts collecting labels on the main thread and asks the preferences handler whether
 * the review may be shown. The answer either publishes the dialog holder, or emits
 * CanNotShowReview and shuts everything down. Labels then open the store page, show a toast, clear
 * the dialog or emit the negative-review fragment. dismiss stops both sources, so it is the
 * counterpart to launch.
 */
package com.torleno.islearn.feature_review_app_redesign_impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.feature_review_app_redesign_api.IReviewAppDialog
import com.torleno.islearn.feature_review_app_redesign_api.IReviewAppViewModel
import com.torleno.islearn.feature_review_app_redesign_api.ReviewAppEvent
import com.torleno.islearn.feature_review_app_redesign_impl.domain.preferences.PreferencesHandler
import com.torleno.islearn.feature_review_app_redesign_impl.presentation.IReviewAppStore
import com.torleno.islearn.feature_review_app_redesign_impl.presentation.ReviewAppLabel
import com.torleno.islearn.feature_review_app_redesign_impl.ui.NegativeReviewAppFragment
import com.torleno.islearn.feature_review_app_redesign_impl.ui.ReviewAppDialogHolder

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ReviewAppViewModel(
    private val dialogHolder: ReviewAppDialogHolder,
    private val store: IReviewAppStore,
    private val onOpenPlayMarket: () -> Unit,
    private val preferencesHandler: PreferencesHandler
) : IReviewAppViewModel {

    private val mShowReviewAppDialog = MutableLiveData<IReviewAppDialog>()
    private val mReviewAppEvent = SingleLiveEvent<ReviewAppEvent>()
    override val reviewAppEvents: LiveData<ReviewAppEvent>
        get() = mReviewAppEvent

    private var mLabelJob: Job? = null

    override val showReviewAppDialog: LiveData<IReviewAppDialog>
        get() = mShowReviewAppDialog

    override fun launch() {
        mLabelJob = store.labels
            .onEach(::handleLabel)
            .launchIn(MainScope())
        preferencesHandler.init(::onPreferenceHandled)
    }

    /**
     * With canShow false, the UI first receives CanNotShowReview, then dismiss cancels label
     * collection and dismisses the preferences handler.
     */
    private fun onPreferenceHandled(canShow: Boolean) {
        if (canShow) {
            mShowReviewAppDialog.value = dialogHolder
        } else {
            mReviewAppEvent.value = ReviewAppEvent.CanNotShowReview
            dismiss()
        }
    }

    private fun handleLabel(label: ReviewAppLabel) {
        when (label) {
            ReviewAppLabel.OpenPlayMarket -> onOpenPlayMarket.invoke()
            ReviewAppLabel.ShowToast -> mReviewAppEvent.value = ReviewAppEvent.ShowToast(R.string.review_app_toast_text)
            // Setting null clears the dialog value so observers can tell the dialog is closed.
            ReviewAppLabel.CloseDialog -> mShowReviewAppDialog.value = null
            ReviewAppLabel.OpenNegativeReviewAppFragment -> {
                val fragment = NegativeReviewAppFragment.newInstance()
                mReviewAppEvent.value = ReviewAppEvent.ShowNegativeReviewFragment(fragment)
            }
            // No action is taken for this label here.
            ReviewAppLabel.CloseNegativeReviewAppFragment -> Unit
        }
    }

    override fun dismiss() {
        // Before launch has run, mLabelJob is null and only the preferences handler is dismissed.
        mLabelJob?.cancel()
        preferencesHandler.dismiss()
    }
}
