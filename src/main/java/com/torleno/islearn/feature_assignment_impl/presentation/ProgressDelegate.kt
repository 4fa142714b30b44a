/*
 * Shows a blocking progress dialog for attempt sync, download and upload, and keeps the current
 * dialog and its view binding as mutable state. startShowProgress replaces any dialog already
 * open. updateProgressDialog opens one on first use, then fills the bar, title, percentage and
 * byte text. hideProgressDialog cancels the dialog and drops its reference, so the next update
 * opens a fresh one. getProgressMessage picks the title text from the loading mode.
 */
package com.torleno.islearn.feature_assignment_impl.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.progress.ProgressMode
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreui.databinding.LayDownloadingDialogBinding
import com.torleno.islearn.coreui.extensions.addSecureFlagIfNeeded
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.coreutils.files.FileUtils

internal class ProgressDelegate(private val context: Context) {
    private var mProgressDialog: AlertDialog? = null
    private var mBinding: LayDownloadingDialogBinding? = null

    fun startShowProgress(message: String) {
        // Closes the earlier dialog first, so a second call does not stack dialogs or lose the
        // only reference to an open one.
        if (mProgressDialog != null) {
            hideProgressDialog()
        }
        mProgressDialog = createProgressDialog(message)
    }

    private fun createProgressDialog(message: String): AlertDialog {
        val inflater = LayoutInflater.from(context)
        // Replaces the stored binding, so later updates write into the newest dialog's views.
        mBinding = LayDownloadingDialogBinding.inflate(inflater, null, false)
        // A blank message hides the title, and later updates set its text but not its visibility.
        val isShowTitle = message.isNotBlank()

        mBinding?.title?.visibility = if (isShowTitle) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mBinding?.title?.text = message

        // With both cancel paths off, the dialog closes only through hideProgressDialog, and it is
        // shown as soon as it is built.
        return AlertDialog.Builder(context)
            .setView(mBinding?.root)
            .setCancelable(false)
            .create()
            .apply {
                window?.addSecureFlagIfNeeded(context)
                setCanceledOnTouchOutside(false)
                show()
            }
    }

    fun hideProgressDialog() {
        val progressDialog = mProgressDialog
        // Cancels only a showing dialog, but clears the reference in every case, while mBinding
        // stays set.
        if (progressDialog != null && progressDialog.isShowing) {
            progressDialog.cancel()
        }
        mProgressDialog = null
    }

    fun updateProgressDialog(loaded: Long, total: Long, message: String) {
        if (mProgressDialog == null) {
            startShowProgress(message)
        }
        // The unit is chosen from total, and both values are converted with it, so bar position
        // and maximum stay in the same scale.
        val measure = FileUtils.getFileSizeUnit(total)
        val maxProgress = FileUtils.getFileSizeInUnits(total, measure)
        val progress = FileUtils.getFileSizeInUnits(loaded, measure)
        mBinding?.let { dialog ->
            dialog.progress.max = if (maxProgress == 0) 1 else maxProgress
            dialog.progress.progress = progress
            dialog.title.text = message
            updateTextProgress(dialog, loaded, total)
            updateButton(dialog)
        }
    }

    fun getProgressMessage(data: LoadingProgressData): String = when (data.mode) {
        ProgressMode.SYNC -> context.getString(R.string.sync_attempt)

        ProgressMode.FILE_DOWNLOAD -> context.getString(R.string.downloading)

        ProgressMode.FILE_UPLOAD -> {
            // Adds one to loadingFiles and caps it at totalFiles, so loadingFiles 3 of totalFiles
            // 3 gives 3, not 4.
            val currentFile = (data.loadingFiles + 1).coerceAtMost(data.totalFiles)
            context.expandTemplateToString(R.string.attempt_progress) {
                replaceToNumber("count_current", currentFile)
                replaceToNumber("count_total", data.totalFiles)
            }
        }

        ProgressMode.REQUEST_CONTENT -> context.getString(R.string.sync_attempt)
    }

    private fun updateTextProgress(binding: LayDownloadingDialogBinding, loaded: Long, total: Long) {
        // The percentage uses raw bytes, not unit values: loaded 512 and total 2048 give "25 %",
        // and total 0 gives "0 %".
        binding.percent.text = "${if (total > 0) (loaded.toDouble() / total.toDouble() * MAX_PERCENT).toInt() else 0} %"
        binding.byteProgress.text = "$loaded/$total"
        binding.byteProgress.visibility = if (total > 0) View.VISIBLE else View.GONE
    }

    private fun updateButton(binding: LayDownloadingDialogBinding) {
        // The cancel button is hidden on every update, so the dialog offers no way to stop the
        // transfer.
        binding.cancelButton.gone()
    }

    companion object {
        private const val MAX_PERCENT = 100
    }
}
