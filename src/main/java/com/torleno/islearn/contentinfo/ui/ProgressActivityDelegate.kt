/*
 * Shows a horizontal progress dialog for an activity, driven by a DelegateProgressViewModel scoped
 * to that activity. onSetupView must run before anything else, because it stores the activity,
 * connects the view model's two streams and captures its use case. A visibility event either opens
 * a fresh dialog with an empty message or closes the current one. Each loading update opens a
 * dialog if none exists, then scales loaded and total bytes to one size unit and sets a message
 * chosen by mode. The nullable dialog reference is the one piece of state these paths share.
 */
package com.torleno.islearn.contentinfo.ui

import android.app.Dialog
import android.app.ProgressDialog
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.torleno.islearn.contentinfo.viewmodel.DelegateProgressViewModel
import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.progress.ProgressMode
import com.torleno.islearn.corecontentui.ui.legacy.IProgressUseCase
import com.torleno.islearn.corefeature.ui.IActivityDelegate
import com.torleno.islearn.coreui.R
import com.torleno.islearn.coreui.extensions.setObserver
import com.torleno.islearn.coreutils.FileUtils
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import kotlin.math.min

class ProgressActivityDelegate(
    private val progressDialogProperties: DialogProperties = DialogProperties()
) : IActivityDelegate {

    /**
     * Set only in onSetupView; reading it earlier throws.
     */
    private lateinit var mActivity: AppCompatActivity
    /**
     * Null whenever no dialog is current; hideProgressDialog always resets it.
     */
    private var mProgressDialog: ProgressDialog? = null
    private lateinit var mUseCase: IProgressUseCase

    override fun onSetupView(activity: AppCompatActivity) {
        mActivity = activity

        // The factory ignores modelClass and always builds a DelegateProgressViewModel, so it only
        // suits that class; scoping to the activity lets a recreated activity get the same
        // instance.
        val dialogPV = ViewModelProviders.of(mActivity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <U : ViewModel?> create(modelClass: Class<U>): U =
                DelegateProgressViewModel() as U
        })[DelegateProgressViewModel::class.java]

        // Only true opens a dialog; false and null both close it.
        dialogPV.showProgressEvent.setObserver(activity) { visible ->
            if (visible == true) startShowProgress("")
            else hideProgressDialog()
        }

        // Null updates are skipped, leaving the dialog as it is.
        dialogPV.loadingProgress.setObserver(activity) { progress ->
            progress ?: return@setObserver

            updateProgressDialog(
                progress.loadedBytes,
                progress.totalBytes,
                getProgressMessage(progress)
            )
        }

        mUseCase = dialogPV.useCase
    }

    /**
     * Throws if read before onSetupView, since the backing field is lateinit.
     */
    val useCase: IProgressUseCase
        get() = mUseCase

    private fun startShowProgress(message: String) {
        // Closes any current dialog first, so an old dialog is not left open without a reference.
        if (mProgressDialog != null) hideProgressDialog()
        mProgressDialog = createProgressDialog(message)
    }

    private fun createProgressDialog(message: String): ProgressDialog {
        // Listeners are set only when supplied, so a null listener keeps the dialog's default
        // behaviour.
        val applyProperties = { dialog: Dialog, properties: DialogProperties ->
            dialog.apply {
                setCancelable(properties.isCancellable)
                setCanceledOnTouchOutside(properties.isCancelOnTouchOutside)
                properties.onCancelListener?.let(this::setOnCancelListener)
                properties.onKeyListener?.let(this::setOnKeyListener)
            }
        }
        return ProgressDialog(mActivity).apply {
            // Determinate mode makes the bar show the max and progress set in
            // updateProgressDialog.
            isIndeterminate = false
            setMessage(message)
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            applyProperties(this, progressDialogProperties)
            show()
        }
    }

    private fun hideProgressDialog() {
        // Only a showing dialog is cancelled, which also fires any cancel listener; the reference
        // is cleared in every case.
        mProgressDialog?.takeIf { it.isShowing }?.cancel()
        mProgressDialog = null
    }

    private fun updateProgressDialog(loaded: Long, total: Long, message: String) {
        // An update that arrives without a prior show event still opens a dialog.
        if (mProgressDialog == null) startShowProgress(message)
        mProgressDialog?.apply {
            // The unit is taken from total so loaded and max are scaled alike.
            val unit = FileUtils.getFileSizeUnit(total)
            // A zero max would leave the bar without a range
            val max = FileUtils.getFileSizeInUnits(total, unit).let { if (it == 0) 1 else it }
            setMax(max)
            val progress = FileUtils.getFileSizeInUnits(loaded, unit)
            setProgress(progress)
            setMessage(message)
        }
    }

    private fun getProgressMessage(progress: LoadingProgressData): String {
        return when (progress.mode) {
            ProgressMode.REQUEST_CONTENT -> mActivity.getString(R.string.sync_attempt)
            ProgressMode.FILE_DOWNLOAD -> mActivity.getString(R.string.downloading)
            ProgressMode.FILE_UPLOAD -> {
                // Shows the file now in progress, capped at the total: loadingFiles 2 of 5 gives
                // 3, and loadingFiles 5 of 5 gives min(6, 5) = 5.
                val count = min(progress.loadingFiles + 1, progress.totalFiles)
                expandTemplateToString(mActivity, R.string.attempt_progress) {
                    replaceToNumber("count_current", count)
                    replaceToNumber("count_total", progress.totalFiles)
                }
            }
            // Maps to the same string as REQUEST_CONTENT.
            ProgressMode.SYNC -> mActivity.getString(R.string.sync_attempt)
        }
    }

    /**
     * By default the dialog can be cancelled with back or by an outside touch, with no listeners
     * attached.
     */
    data class DialogProperties(
        val isCancellable: Boolean = true,
        val isCancelOnTouchOutside: Boolean = true,
        val onCancelListener: DialogInterface.OnCancelListener? = null,
        val onKeyListener: DialogInterface.OnKeyListener? = null
    )
}
