/*
 * Shows and hides an indeterminate please-wait progress dialog for an activity. The dialog is
 * driven by a view model that outlives configuration changes. onSetupView gets or creates that
 * view model, observes its show-wait events and exposes its use case. Each event cancels any
 * dialog that is showing, then may open a new one configured from DialogProperties. onSetupView
 * must run before useCase is read or any event arrives.
 */
package com.torleno.islearn.contentinfo.ui

import android.app.Dialog
import android.app.ProgressDialog
import android.content.DialogInterface

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.torleno.islearn.contentinfo.viewmodel.DelegateWaitPleaseViewModel
import com.torleno.islearn.corecontentui.ui.legacy.IWaitPleaseUseCase
import com.torleno.islearn.corefeature.ui.IActivityDelegate
import com.torleno.islearn.coreui.R
import com.torleno.islearn.coreui.extensions.context
import com.torleno.islearn.coreui.extensions.setObserver

class WaitPleaseActivityDelegate(
        private val properties: DialogProperties = DialogProperties()
) : IActivityDelegate {
    /**
     * Set in onSetupView; the dialog code reads it for its context and strings, so setup must come
     * first.
     */
    private lateinit var activity: AppCompatActivity
    /**
     * Taken from the view model in onSetupView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var useCase: IWaitPleaseUseCase
        private set

    override fun onSetupView(activity: AppCompatActivity) {
        this.activity = activity
        // The factory runs only when the activity's ViewModelStore holds no instance yet, so the
        // same view model and its use case survive configuration changes.
        val viewModel = ViewModelProviders.of(activity, object : ViewModelProvider.Factory {
            override fun <U : ViewModel?> create(modelClass: Class<U>): U {
                @Suppress("UNCHECKED_CAST")
                return DelegateWaitPleaseViewModel() as U
            }
        }).get(DelegateWaitPleaseViewModel::class.java)

        // Observation is tied to the activity's lifecycle, and a null event value is treated as
        // hide.
        viewModel.showWaitEvent.setObserver(activity) { showWait ->
            switchWaitProgress(showWait ?: false)
        }
        useCase = viewModel.useCase
    }

    /**
     * Holds the most recently created dialog, replaced each time the wait is shown.
     */
    private var waitProgressDialog: ProgressDialog? = null

    private fun switchWaitProgress(show: Boolean) {
        waitProgressDialog?.apply {
            if (this.isShowing) {
                // Using cancel() rather than dismiss() also fires any onCancelListener from the
                // properties, whether the wait is being hidden or shown again.
                cancel()
            }
        }
        // Two show events in a row close the first dialog and open a fresh one instead of stacking
        // them.
        if (show) {
            waitProgressDialog = createWaitDialog()
        }
    }

    private fun createWaitDialog(): ProgressDialog {
        val context = activity.context

        val progressDialog = ProgressDialog(context).apply {
            isIndeterminate = true
            setTitle(activity.getString(R.string.please_wait))
        }
        progressDialog.setupProperties(properties)
        progressDialog.show()

        return progressDialog
    }

    private fun Dialog.setupProperties(properties: DialogProperties): Dialog {
        setCancelable(properties.isCancellable)
        setCanceledOnTouchOutside(properties.isCancelOnTouchOutside)

        // Listeners left null in the properties are not set, so the dialog keeps its defaults.
        properties.onCancelListener?.also(::setOnCancelListener)
        properties.onKeyListener?.also(::setOnKeyListener)

        return this
    }

    data class DialogProperties (
        val isCancellable: Boolean = true,
        val isCancelOnTouchOutside: Boolean = true,
        val onCancelListener: DialogInterface.OnCancelListener? = null,
        val onKeyListener: DialogInterface.OnKeyListener? = null
    )
}
