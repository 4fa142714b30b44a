/*
 * Manages one indeterminate, non-cancelable progress dialog titled with a please-wait string.
 * start(true) creates and shows it once, and start(false) or dismiss() closes it and drops the
 * reference.
 */
package com.torleno.islearn.coreui.ui.dialog

import android.app.ProgressDialog
import android.content.Context
import com.torleno.islearn.coreui.R
import com.torleno.islearn.coreui.extensions.dismissOnDestroy

class WaitPleaseDialog(private val context: Context) {
    private var mWaitProgressDialog: ProgressDialog? = null

    fun start(isStart: Boolean) {
        if (isStart) {
            // A second start(true) while a dialog exists does nothing, so dialogs never stack.
            if (mWaitProgressDialog == null) {
                mWaitProgressDialog = createWaitDialog()
            }
        } else {
            dismiss()
        }
    }

    fun dismiss() {
        try {
            mWaitProgressDialog?.let { pd -> pd.dismissOnDestroy() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The reference is cleared even if dismissal throws, so the next start(true) builds a
        // fresh dialog.
        mWaitProgressDialog = null
    }

    private fun createWaitDialog() = ProgressDialog(this.context).apply {
        isIndeterminate = true
        setTitle(com.torleno.islearn.coreres.R.string.please_wait)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        show()
    }
}
