/*
 * Shows a review-app store state as an Anko AppCompat alert dialog and passes user input back
 * through callback properties. The owner sets the four callbacks, then calls update with each new
 * state. AskStars shows a star-rating dialog, AskPlayMarketReview shows a yes/no prompt, and
 * Hidden dismisses. Each show step first dismisses the dialog this holder opened before, so only
 * its latest dialog stays on screen.
 */
package com.torleno.islearn.feature_review_app.ui

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.RatingBar
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_review_app.R
import com.torleno.islearn.feature_review_app.domain.ReviewAppDialogStore
import org.jetbrains.anko.alert
import org.jetbrains.anko.appcompat.v7.Appcompat
import org.jetbrains.anko.sdk27.coroutines.onRatingBarChange

internal class ReviewAppDialogHolder(private val context: Context) {
    /**
     * Callbacks default to no-ops, so user actions before the owner sets them do nothing.
     */
    var onAskReviewYes = {}
    var onAskReviewNo = {}
    var onStars: (Int) -> Unit = {}
    var onCancelled = {}

    /**
     * Last dialog opened, kept so the next show or Hidden state can dismiss it.
     */
    private var dialog: DialogInterface? = null

    fun update(state: ReviewAppDialogStore.State) {
        when (state) {
            ReviewAppDialogStore.State.AskStars -> showAskStarsDialog()
            ReviewAppDialogStore.State.AskPlayMarketReview -> showAskReviewDialog()
            ReviewAppDialogStore.State.Hidden -> dismiss()
        }.exhaustive
    }

    private fun showAskStarsDialog() {
        dismiss()
        dialog = context.alert(Appcompat) {
            titleResource = R.string.rate_app_title
            customView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.lay_ask_stars, null)
                .apply {
                    val bar = findViewById<RatingBar>(R.id.ratingBar)
                    bar.onRatingBarChange { _, rating, _ ->
                        onStars.invoke(rating.toInt())
                    }
                }
            // Cancelling the dialog without choosing a rating is reported through onCancelled.
            this.onCancelled { onCancelled.invoke() }
        }.show()
    }

    private fun showAskReviewDialog() {
        dismiss()
        dialog = context.alert(Appcompat) {
            titleResource = R.string.rate_app_from_play_market_title
            messageResource = R.string.rate_app_from_play_market_message
            negativeButton(android.R.string.no) {
                onAskReviewNo()
            }
            positiveButton(android.R.string.ok) {
                onAskReviewYes()
            }
            this.onCancelled { onCancelled.invoke() }
        }.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
