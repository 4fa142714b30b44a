/*
 * Shows a star-rating dialog and keeps it in step with a review-app store. User actions (star
 * changes, the two buttons, cancel) go to the store as intents, and each state the store emits is
 * drawn back into the rating bar, the texts and the positive button. show must run first, because
 * rendering and button styling read the binding and dialog it creates. Rendering starts only after
 * the dialog is shown and stops when dismiss cancels the job. After dismiss the binding is null,
 * so any later state changes no views.
 */
package com.torleno.islearn.feature_review_app_impl.ui.reviewApp.legacy

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.torleno.islearn.coreui.extensions.setTextColorRes
import com.torleno.islearn.feature_review_app_api.IReviewAppDialog
import com.torleno.islearn.feature_review_app_impl.R
import com.torleno.islearn.feature_review_app_impl.databinding.LayReviewAppDialogBinding
import com.torleno.islearn.feature_review_app_impl.presentation.IReviewAppStore
import com.torleno.islearn.feature_review_app_impl.presentation.ReviewAppIntent
import com.torleno.islearn.feature_review_app_impl.presentation.ReviewAppState
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.torleno.islearn.coreui.R as CoreUiR

@FeatureScope
class ReviewAppDialogHolder @Inject constructor(private val store: IReviewAppStore) : IReviewAppDialog {

    private var mBinding: LayReviewAppDialogBinding? = null
    private var mDialog: AlertDialog? = null
    /**
     * This is the only handle to the state subscription, since the MainScope created in
     * setupDialog is not kept anywhere.
     */
    private var mRenderJob: Job? = null

    override fun show(context: Context) {
        mBinding = LayReviewAppDialogBinding.inflate(LayoutInflater.from(context))
        // The listener is attached before the dialog exists, so star changes reach the store from
        // the first touch.
        setRatingBarDialogChangeListener()

        // The buttons exist only after show(), which is why setupDialog, which reads them, runs
        // after this chain.
        mDialog = AlertDialog.Builder(context)
            .setView(mBinding?.root)
            .setPositiveButton(
                R.string.review_app_positive_action1
            ) { _, _ -> accept(ReviewAppIntent.Submit) }
            .setNegativeButton(
                R.string.review_app_negative_action
            ) { _, _ -> accept(ReviewAppIntent.AskLater) }
            .setOnCancelListener { accept(ReviewAppIntent.Cancel) }
            .show()
            .also { it.window?.setBackgroundDrawableResource(CoreUiR.color.CourseCard_Fill) }

        setupDialog()
    }

    override fun dismiss() {
        // The job is cancelled before the dialog closes so no render touches a dismissed dialog;
        // clearing the binding makes any render that still runs a no-op.
        mRenderJob?.cancel()
        mDialog?.dismiss()
        mBinding = null
    }

    private fun setupDialog() {
        val buttonNegative = mDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)
        buttonNegative?.setTextColorRes(CoreUiR.color.Button5_Content)

        // Each emitted state re-renders the dialog, and MainScope runs that on the main thread
        // where view updates are allowed.
        mRenderJob = store.states
            .onEach { state -> render(state) }
            .launchIn(MainScope())
    }

    private fun setRatingBarDialogChangeListener() = mBinding?.apply {
        // A fractional rating is cut down, so 3.5 stars is sent as 3.
        reviewAppRatingBar.setOnRatingBarChangeListener { _, rating, _ ->
            accept(ReviewAppIntent.ChangeSelectedStarsCount(rating.toInt()))
        }
    }

    private fun render(state: ReviewAppState) = mBinding?.apply {
        reviewAppRatingBar.rating = state.selectedStarsCount.toFloat()

        val buttonPositive = mDialog?.getButton(DialogInterface.BUTTON_POSITIVE)
        // Only POSITIVE and NEGATIVE enable the positive button and show a subtitle.
        when (state.ratingState) {
            ReviewAppState.RatingState.POSITIVE -> {
                reviewAppSubtitle.visibility = View.VISIBLE
                reviewAppSubtitle.text = root.resources.getText(R.string.review_app_subtitle1)
                reviewAppText.text = root.resources.getText(R.string.review_app_text2)
                enablePositiveButton(buttonPositive)
                buttonPositive?.text = root.resources.getText(R.string.review_app_positive_action2)
            }

            ReviewAppState.RatingState.NEGATIVE -> {
                reviewAppSubtitle.visibility = View.VISIBLE
                reviewAppSubtitle.text = root.resources.getText(R.string.review_app_subtitle2)
                reviewAppText.text = root.resources.getText(R.string.review_app_text3)
                enablePositiveButton(buttonPositive)
                buttonPositive?.text = root.resources.getText(R.string.review_app_positive_action3)
            }

            // This state brings back the hidden subtitle, the disabled button and the action1
            // label the dialog was built with.
            ReviewAppState.RatingState.NEUTRAL -> {
                reviewAppSubtitle.visibility = View.GONE
                reviewAppText.text = root.resources.getText(R.string.review_app_text1)
                disablePositiveButton(buttonPositive)
                buttonPositive?.text = root.resources.getText(R.string.review_app_positive_action1)
            }
        }
    }

    private fun enablePositiveButton(buttonPositive: Button?) {
        // The button is null when the dialog has not been shown, and then nothing is changed.
        buttonPositive ?: return
        // The text colour changes together with the enabled flag so the button looks active only
        // when it is.
        buttonPositive.setTextColorRes(CoreUiR.color.Button2_Content_Normal)
        buttonPositive.isEnabled = true
    }

    private fun disablePositiveButton(buttonPositive: Button?) {
        buttonPositive ?: return
        buttonPositive.setTextColorRes(CoreUiR.color.Button2_Content_Disabled)
        buttonPositive.isEnabled = false
    }

    /**
     * Every user action reaches the store through this one method.
     */
    private fun accept(intent: ReviewAppIntent) {
        store.accept(intent)
    }
}
