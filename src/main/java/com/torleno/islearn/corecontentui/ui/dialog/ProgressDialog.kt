/*
 * Shows loading progress in a horizontal platform progress dialog. The dialog is created lazily on
 * the first non-null progress value and reused for later updates. A null value or dismiss() closes
 * it and clears the reference. update() drives the flow: createProgressDialog() builds and shows
 * the dialog, then updateImpl() converts byte counts to one size unit and sets max, progress and
 * message. onCancel is bound only when the dialog is created, so later onCancel arguments are
 * ignored while it stays open.
 */
package com.torleno.islearn.corecontentui.ui.dialog

import android.content.Context

import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.progress.ProgressMode
import com.torleno.islearn.coreui.R
import com.torleno.islearn.coreutils.FileUtils
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate

class ProgressDialog(
    private val context: Context,
    private val isCancellable: Boolean = true
) {
    /**
     * Null whenever no dialog is on screen; update() and dismiss() keep this in step.
     */
    private var mProgressDialog: android.app.ProgressDialog? = null

    /**
     * Lets Java callers omit onCancel and get the empty default.
     */
    @JvmOverloads
    fun update(
        progressData: LoadingProgressData?,
        onCancel: () -> Unit = {}
    ) {
        if (progressData == null) {
            mProgressDialog?.dismiss()
            mProgressDialog = null
        } else {
            if (mProgressDialog == null) {
                // The only place onCancel is bound to a dialog.
                mProgressDialog = createProgressDialog(progressData, onCancel)
            }
            updateImpl(progressData)
        }
    }

    fun dismiss() {
        mProgressDialog?.dismiss()
        mProgressDialog = null
    }

    private fun createProgressDialog(
        progressData: LoadingProgressData,
        onCancel: () -> Unit
    ): android.app.ProgressDialog {
        val dialog = android.app.ProgressDialog(context)
        dialog.isIndeterminate = false
        dialog.setCancelable(isCancellable)
        dialog.setCanceledOnTouchOutside(isCancellable)
        dialog.setProgressStyle(android.app.ProgressDialog.STYLE_HORIZONTAL)
        dialog.setOnCancelListener {
            // onCancel runs only for a cancellable dialog.
            if (isCancellable) {
                onCancel()
            }
        }
        dialog.setMessage(getProgressMessage(progressData))
        dialog.show()
        return dialog
    }

    private fun updateImpl(progressData: LoadingProgressData) {
        mProgressDialog?.let {
            // The unit is chosen from the total, so the loaded and total values share the same
            // scale and stay comparable.
            val sizeUnits = FileUtils.getFileSizeUnit(progressData.totalBytes)

            val total = FileUtils.getFileSizeInUnits(
                progressData.totalBytes,
                sizeUnits
            )

            val downloaded = FileUtils.getFileSizeInUnits(
                progressData.loadedBytes,
                sizeUnits
            )

            val message = getProgressMessage(progressData)

            // A total that is 0 in the chosen unit becomes a max of 1.
            it.max = if (total != 0) total else 1

            it.progress = downloaded

            it.setMessage(message)
        }
    }

    private fun getProgressMessage(data: LoadingProgressData): CharSequence {
        return when (data.mode) {
            ProgressMode.FILE_UPLOAD -> context.expandTemplate(R.string.attempt_progress) {
                // The current file is shown 1-based and capped at the total; for example,
                // loadingFiles 0 of 3 shows 1, and loadingFiles 3 of 3 shows 3, not 4.
                replaceTo("count_current", minOf(data.loadingFiles + 1, data.totalFiles))
                replaceTo("count_total", data.totalFiles)
            }
            ProgressMode.SYNC -> context.getString(R.string.sync_attempt)
            ProgressMode.FILE_DOWNLOAD -> context.getString(R.string.downloading)
            ProgressMode.REQUEST_CONTENT -> context.getString(R.string.request_content)
        }
    }
}
