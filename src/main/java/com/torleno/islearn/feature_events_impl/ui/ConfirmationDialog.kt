/*
 * Shows one AlertDialog at a time to match a ViewState: a success prompt, a progress view the user
 * cannot cancel, an error, or nothing. update picks builder settings per state, and the private
 * dialog helper dismisses any current dialog before showing the new one. Every button and cancel
 * path of Success and Error ends by invoking onCancel.
 */
package com.torleno.islearn.feature_events_impl.ui

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.torleno.islearn.coreui.extensions.dismissOnDestroy
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_events_impl.R
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.alert
import org.jetbrains.anko.appcompat.v7.appcompat

internal class ConfirmationDialog(private val context: Context) {

    sealed class ViewState {
        class Success(val title: String, val onInsertToCalendar: () -> Unit, val onCancel: () -> Unit) : ViewState()
        class Error(@StringRes val errorTextRes: Int?, val onCancel: () -> Unit) : ViewState()
        object InProgress : ViewState()
        object Hidden : ViewState()
    }

    /**
     * Dialog currently shown, or null after dismiss; replaced by every update except Hidden.
     */
    private var mDialog: AlertDialog? = null

    fun update(viewState: ViewState) {
        when (viewState) {
            is ViewState.Success -> dialog {
                titleResource = R.string.webinar_confirmed_success_title
                message = context.expandTemplate(R.string.webinar_confirmed_success_message) {
                    replaceTo("title", viewState.title)
                }
                positiveButton(R.string.webinar_confirmed_success_positive_button) {
                    // The calendar insert runs first, then onCancel, so the caller learns the
                    // dialog ended whichever button is pressed.
                    viewState.onInsertToCalendar.invoke()
                    viewState.onCancel.invoke()
                }
                negativeButton(R.string.no_thanks) {
                    viewState.onCancel.invoke()
                }
                onCancelled {
                    viewState.onCancel.invoke()
                }
            }
            ViewState.InProgress -> dialog {
                // Back press and outside taps cannot close it; only a later update or dismiss
                // removes it.
                isCancelable = false
                customView = LayoutInflater.from(context).inflate(R.layout.dialog_webinar_confirmation_in_progress, null)
            }
            is ViewState.Error -> dialog {
                titleResource = R.string.error
                // A null resource id falls back to the generic unknown_error string.
                messageResource = viewState.errorTextRes ?: R.string.unknown_error
                positiveButton(android.R.string.ok) {
                    viewState.onCancel.invoke()
                }
                onCancelled {
                    viewState.onCancel.invoke()
                }
            }
            ViewState.Hidden -> {
                dismiss()
            }
        }
    }

    fun dismiss() {
        mDialog?.dismissOnDestroy()
        mDialog = null
    }

    private fun dialog(builder: AlertBuilder<out DialogInterface>.() -> Unit) {
        // Closing the previous dialog first keeps at most one on screen.
        dismiss()
        mDialog = context.alert(appcompat) { builder.invoke(this) }.show()
    }
}
