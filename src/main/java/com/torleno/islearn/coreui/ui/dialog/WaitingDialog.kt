/*
 * Shows a non-cancelable progress dialog and keeps the single instance it shows, so repeated
 * start(true) calls never stack dialogs, while start(false) or dismiss() tears it down.
 */
package com.torleno.islearn.coreui.ui.dialog

import android.content.Context

import androidx.appcompat.app.AlertDialog

import com.torleno.islearn.coreui.R
import com.torleno.islearn.coreui.extensions.addSecureFlagIfNeeded
import com.torleno.islearn.coreui.extensions.dismissOnDestroy

class WaitingDialog(private val context: Context) {

    private var mWaitDialog: AlertDialog? = null

    fun start(isStart: Boolean) {
        if (isStart) {
            if (mWaitDialog == null) {
                mWaitDialog = createWaitDialog()
            }
        } else {
            dismiss()
        }
    }

    fun dismiss() {
        try {
            mWaitDialog?.dismissOnDestroy()
        } catch (ignore: Throwable) {
        }

        // Cleared even when dismissal threw, so the next start(true) builds a fresh dialog.
        mWaitDialog = null
    }

    private fun createWaitDialog(): AlertDialog {
        return AlertDialog.Builder(context)
            .setCancelable(false)
            .setView(R.layout.lay_base_progress_dialog)
            .create().also {
                // Window flags are applied before show().
                it.window?.addSecureFlagIfNeeded(context)
                it.show()
            }
    }
}
