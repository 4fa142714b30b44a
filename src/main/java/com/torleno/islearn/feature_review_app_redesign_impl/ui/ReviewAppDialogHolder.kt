/*
 * Shows a rating dialog for reviewing the app and passes every user action to an MVI store as an
 * intent, then redraws the dialog from the store's state flow. `show` inflates the layout binding,
 * attaches the rating-bar listener, builds and shows the `AlertDialog`, and finally starts
 * collecting states. `dismiss` stops that collection and drops the binding. `render` maps the
 * rating state to the subtitle, the body text and the positive button's label and enabled look.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.ui

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.Button

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.torleno.islearn.feature_review_app_redesign_api.IReviewAppDialog
import com.torleno.islearn.feature_review_app_redesign_impl.R
import com.torleno.islearn.feature_review_app_redesign_impl.databinding.LayReviewAppDialogBinding
import com.torleno.islearn.feature_review_app_redesign_impl.presentation.IReviewAppStore
import com.torleno.islearn.feature_review_app_redesign_impl.presentation.ReviewAppIntent
import com.torleno.islearn.feature_review_app_redesign_impl.presentation.ReviewAppState

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ReviewAppDialogHolder(private val store: IReviewAppStore) : IReviewAppDialog {

    private var binding: LayReviewAppDialogBinding? = null
    private var dialog: AlertDialog? = null
    /**
     * Set in `setupDialog` on each `show`, in a new `MainScope`. Cancelled in `dismiss`.
     */
    private var renderJob: Job? = null

    override fun show(context: Context) {
        binding = LayReviewAppDialogBinding.inflate(LayoutInflater.from(context))

        setRatingBarDialogChangeListener()

        dialog = AlertDialog.Builder(context)
            .setView(binding?.root)
            .setPositiveButton(R.string.review_app_positive_action1) { _, _ ->
                accept(ReviewAppIntent.Submit)
            }.setNegativeButton(R.string.review_app_negative_action) { _, _ ->
                accept(ReviewAppIntent.AskLater)
            }.setOnCancelListener {
                // A cancel, such as a back press or a tap outside the dialog, sends `Cancel`
                // rather than `AskLater`.
                accept(ReviewAppIntent.Cancel)
            }.show().apply {
                this?.window?.setBackgroundDrawableResource(R.color.CourseCard_Fill)
            }

        // This must run after `show()`, because `AlertDialog.getButton` returns null until the
        // dialog has been shown.
        setupDialog(context)
    }

    override fun dismiss() {
        renderJob?.cancel()
        dialog?.dismiss()
        // Clearing the binding makes any late `render` call return early at its null check.
        binding = null
    }

    private fun setupDialog(context: Context) {
        dialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(
            ContextCompat.getColor(context, R.color.Button5_Content)
        )

        // Each emitted state is rendered on the main thread until this job is cancelled.
        renderJob = store.states
            .onEach { state -> render(state) }
            .launchIn(MainScope())
    }

    /**
     * The listener truncates the float rating, so 3.5 stars becomes 3. It also fires when `render`
     * sets the rating in code, which sends the same count back to the store.
     */
    private fun setRatingBarDialogChangeListener() =
        binding?.apply {
            reviewAppRatingBar.setOnRatingBarChangeListener { _, rating, _ ->
                accept(ReviewAppIntent.ChangeSelectedStarsCount(rating.toInt()))
            }
        }

    private fun render(state: ReviewAppState) {
        val binding = this.binding ?: return
        binding.reviewAppRatingBar.rating = state.selectedStarsCount.toFloat()

        val buttonPositive = dialog?.getButton(AlertDialog.BUTTON_POSITIVE)
        // `POSITIVE` and `NEGATIVE` show the subtitle and enable the positive button, each with
        // its own texts. `NEUTRAL` hides the subtitle, disables the button and restores the label
        // it was built with.
        when (state.ratingState) {
            ReviewAppState.RatingState.POSITIVE -> with(binding) {
                reviewAppSubtitle.isVisible = true
                reviewAppSubtitle.text = root.resources.getText(R.string.review_app_subtitle1)

                reviewAppText.text = root.resources.getText(R.string.review_app_text2)

                enablePositiveButton(buttonPositive)
                buttonPositive?.text = root.resources.getText(R.string.review_app_positive_action2)
            }

            ReviewAppState.RatingState.NEGATIVE -> with(binding) {
                reviewAppSubtitle.isVisible = true
                reviewAppSubtitle.text = root.resources.getText(R.string.review_app_subtitle2)

                reviewAppText.text = root.resources.getText(R.string.review_app_text3)

                enablePositiveButton(buttonPositive)
                buttonPositive?.text = root.resources.getText(R.string.review_app_positive_action3)
            }

            ReviewAppState.RatingState.NEUTRAL -> with(binding) {
                reviewAppSubtitle.isVisible = false

                reviewAppText.text = root.resources.getText(R.string.review_app_text1)

                disablePositiveButton(buttonPositive)
                buttonPositive?.text = root.resources.getText(R.string.review_app_positive_action1)
            }
        }
    }

    /**
     * The text colour is changed together with the enabled flag, so the button looks active as
     * well as being clickable.
     */
    private fun enablePositiveButton(buttonPositive: Button?) {
        buttonPositive?.setTextColor(
            ContextCompat.getColor(buttonPositive.context, R.color.Button2_Content_Normal)
        )
        buttonPositive?.isEnabled = true
    }

    /**
     * The grey disabled colour is paired with `isEnabled = false`, so taps do nothing while no
     * rating is chosen.
     */
    private fun disablePositiveButton(buttonPositive: Button?) {
        buttonPositive?.setTextColor(
            ContextCompat.getColor(buttonPositive.context, R.color.Button2_Content_Disabled)
        )
        buttonPositive?.isEnabled = false
    }

    private fun accept(intent: ReviewAppIntent) = store.accept(intent)
}
