/*
 * Builds and shows a course-end rating dialog pre-filled from a ReviewDraft, and reports the
 * user's current rating and text through callbacks. showEndingCourseDialog inflates the view,
 * creates and shows the AlertDialog, then wires the cancel, send and rating listeners. mDialog
 * also serves as the flag for whether a dialog is tracked. On phone layouts the Send and Later
 * buttons are the dialog's own, otherwise the layout's dialogActionSend view acts as send. Send is
 * enabled only while the rating is non-zero.
 */
package com.torleno.islearn.contentinfo.ui.dialogs

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.coreui.extensions.dismissOnDestroy
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_reviews_api.domain.ReviewDraft

class EndingCourseDialog(private val context: Context, private val reviewDraft: ReviewDraft) {

    private var mDialog: AlertDialog? = null
    private var mView: View? = null

    /**
     * True from show until cancel. Dismissal through send does not reset mDialog, so this instance
     * will not show the dialog again after a send.
     */
    fun isEndingDialogAlreadyShowed(): Boolean = mDialog != null

    fun showEndingCourseDialog(title: String,
                               dismissDialog: (ReviewDraft) -> Unit,
                               confirmDialog: (ReviewDraft) -> Unit) {

        // Returns early while a dialog is tracked, so listeners are never registered twice.
        if (isEndingDialogAlreadyShowed()) return

        initView()

        mView?.let { view ->
            mDialog = createEndingCourseDialog().also { it.show() }
            // Listeners are attached after show(), because AlertDialog.getButton returns null
            // until the dialog has been created.
            handleCancelEvent(dismissDialog)

            setReviewAttributes(view)
            view.findViewById<TextView>(R.id.rateCourseDialogTitle).run {
                text = prepareTitle(title)
            }

            // Null when mDialog is null, or when the resolved view is missing; every button helper
            // below tolerates null.
            val buttonPositive = mDialog?.let { setupButtonPositive(it, view) }
            // Sets the initial enabled state from the pre-filled rating, e.g. a draft rating of 0
            // leaves send disabled.
            setupButtonPositiveParam(view, buttonPositive, confirmDialog)
            setRatingBarDialogChangeListener(buttonPositive, view)

        }
    }

    private fun initView() {
        mView = View.inflate(context, R.layout.lay_dialog_rate_course, null)
    }

    private fun createEndingCourseDialog(): AlertDialog {
        return AlertDialog.Builder(context)
                .setView(mView)
                .run { setUIElements(this) }
                .create()
    }

    private fun handleCancelEvent(dismissDialog: (ReviewDraft) -> Unit) {
        mDialog?.setOnCancelListener {
            // Cancel, from a back press or the Later button, reports the current draft and then
            // clears mDialog, so the dialog can be shown again.
            dismissDialog(draft)
            mDialog = null
        }
    }

    private fun setupButtonPositiveParam(view: View,
                                         buttonPositive: Button?,
                                         confirmDialog: (ReviewDraft) -> Unit) {
        buttonPositive?.run {
            when (view.findViewById<RatingBar>(R.id.ratingBarDialog).rating) {
                0F -> disableButtonPositive(this)
                else -> enableButtonPositive(this)
            }
            // Replacing the button's own click listener bypasses AlertDialog's automatic
            // dismissal, which is why dismiss is called explicitly.
            setOnClickListener {
                confirmDialog(draft)
                mDialog?.dismiss()
            }
        }
    }

    private fun setReviewAttributes(view: View) {
        with(view) {
            // The stored Int rating is shown as stars, e.g. 4 becomes 4.0.
            findViewById<RatingBar>(R.id.ratingBarDialog).rating = reviewDraft.rating.toFloat()
            findViewById<EditText>(R.id.textReviewDialog).setText(reviewDraft.text)
        }
    }

    private fun setupButtonPositive(dialog: AlertDialog, view: View): Button? {
        return when {
            isPhoneLayout(context) -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            else -> view.findViewById(R.id.dialogActionSend)
        }
    }

    private fun setUIElements(builder: AlertDialog.Builder): AlertDialog.Builder {
        var builderCopy = builder
        // Only phone layouts get the built-in Later and Send buttons; Later cancels, which
        // triggers the cancel listener.
        when {
            isPhoneLayout(builder.context) -> {
                builderCopy = builder.setNegativeButton(builder.context.getString(R.string.later),
                        { di: DialogInterface, _: Int -> di.cancel() })
                        .setPositiveButton(builder.context.getString(R.string.send), null)
            }
        }

        return builderCopy
    }

    private fun setRatingBarDialogChangeListener(buttonPositive: Button?, view: View) {
        view.findViewById<RatingBar>(R.id.ratingBarDialog)
                .run {
                    setOnRatingBarChangeListener { _, rating, _ ->
                        when (rating) {
                            0F -> disableButtonPositive(buttonPositive)
                            else -> enableButtonPositive(buttonPositive)
                        }
                    }
                }
    }

    private fun enableButtonPositive(buttonPositive: Button?) {
        buttonPositive?.setTextColor(ContextCompat.getColor(context, R.color.Button2_Content_Normal))
        buttonPositive?.isEnabled = true
    }

    private fun disableButtonPositive(buttonPositive: Button?) {
        buttonPositive?.setTextColor(ContextCompat.getColor(context, R.color.Button2_Content_Disabled))
        buttonPositive?.isEnabled = false
    }

    private fun prepareTitle(title: String) =
            context.expandTemplate(R.string.rate_course_title) {
                replaceTo("title", title)
            }.toString()

    private val draft: ReviewDraft
        get() {
            // Reads live values from the view, truncating the rating to Int (3.5 stars gives 3),
            // and returns an empty draft when no view was inflated.
            return mView
                    ?.let {
                        ReviewDraft(
                                rating = it.findViewById<RatingBar>(R.id.ratingBarDialog).rating.toInt(),
                                text = it.findViewById<EditText>(R.id.textReviewDialog).text.toString()
                        )
                    }
                    ?: ReviewDraft.empty()
        }

    fun getReviewDraft(): ReviewDraft {
        return when {
            // Returns the live draft only while a dialog is tracked, so after a cancel the result
            // is empty.
            mDialog != null -> draft
            else -> ReviewDraft.empty()
        }
    }

    fun clear() {
        // mDialog is left set here, so isEndingDialogAlreadyShowed still returns true after this
        // call.
        mDialog?.dismissOnDestroy()
    }
}
