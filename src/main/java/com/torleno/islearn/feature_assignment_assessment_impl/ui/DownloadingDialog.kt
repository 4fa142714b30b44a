/*
 * Shows a modal progress dialog for a download or upload, driven entirely by calls to update,
 * where a null progress tears it down. The first non-null update inflates the binding and shows
 * the AlertDialog, and later updates reuse it. Each of those later updates animates the bar from
 * its current value to the new percent and refreshes the percent, byte, title and button views.
 * mDialog, mBinding and mAnimator are the shared state; dismiss clears all three, so the next
 * non-null update builds a fresh dialog.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreui.extensions.addSecureFlagIfNeeded
import com.torleno.islearn.coreui.extensions.dismissOnDestroy
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_assignment_assessment_impl.databinding.LayDsDownloadingDialogBinding
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.Progress

class DownloadingDialog(private val context: Context) {
    private var mDialog: AlertDialog? = null
    private var mBinding: LayDsDownloadingDialogBinding? = null
    private var mAnimator: ObjectAnimator? = null

    /**
     * The onCancel given here reaches the cancel listener only on the call that creates the
     * dialog, while the cancel button is rebound with each call's onCancel.
     */
    fun update(progress: Progress?, onCancel: () -> Unit = {}) {
        if (progress == null) {
            dismiss()
            return
        }

        create(onCancel)
        mBinding?.let {
            createAnimation(it, progress)
            updateTextProgress(it, progress)
            updateMessage(it, progress)
            updateButton(it, onCancel)
        }
    }

    private fun create(onCancel: () -> Unit) {
        // Guard that makes repeated updates reuse one dialog and binding instead of stacking new
        // ones.
        if (mDialog != null) {
            return
        }

        mBinding = LayDsDownloadingDialogBinding.inflate(LayoutInflater.from(context), null, false)
        mDialog = AlertDialog.Builder(context)
            .setView(mBinding?.root)
            .setOnCancelListener {
                onCancel()
                // Clearing the reference after a back or outside cancel makes the next non-null
                // update build and show a new dialog.
                mDialog = null
            }
            .create()
            .also {
                it.window?.addSecureFlagIfNeeded(context)
                it.show()
            }
    }

    private fun dismiss() {
        mDialog?.dismissOnDestroy()
        mDialog = null

        // Listeners go first so that cancelling the animator fires no leftover end callbacks.
        mAnimator?.removeAllListeners()
        mAnimator?.cancel()
        mAnimator = null
        // Dropping the binding means a later update inflates a new layout rather than touching
        // views of the dismissed dialog.
        mBinding = null
    }

    private fun createAnimation(binding: LayDsDownloadingDialogBinding, progress: Progress) {
        mAnimator?.cancel()
        mAnimator?.removeAllListeners()
        // Starts from the bar's present value, so successive updates glide: a bar at 25 with a new
        // percent of 60 animates 25 to 60 over 500 ms, cancelling any step still running.
        mAnimator = ObjectAnimator
            .ofInt(binding.progress, PROPERTY_NAME, binding.progress.progress, getPercent(progress))
            .apply { duration = DURATION }
            .also { it.start() }
    }

    private fun updateTextProgress(binding: LayDsDownloadingDialogBinding, progress: Progress) {
        val percent = getPercent(progress)
        // For example, 25 becomes "25 %", and byteProgress below shows "512/2048".
        binding.percent.text = percent.toString() + " %"
        binding.byteProgress.text = progress.loaded.toString() + "/" + progress.total.toString()
        // When total is zero or negative, the byte counter is hidden.
        binding.byteProgress.visibility = if (progress.total > 0) View.VISIBLE else View.GONE
    }

    private fun updateMessage(binding: LayDsDownloadingDialogBinding, progress: Progress) {
        binding.title.text =  when(progress.mode) {
            Progress.Mode.DOWNLOAD -> context.getString(R.string.downloading)
            Progress.Mode.UPLOAD ->
                expandTemplate(context, R.string.attempt_progress) {
                    // The number is one past currentFile, capped at totalFiles. With 3 of 3 files
                    // it shows 3 rather than 4.
                    replaceToNumber("count_current", (progress.currentFile + 1).coerceAtMost(progress.totalFiles)
                    )
                    replaceToNumber("count_total", progress.totalFiles)
                }
        }

    }


    private fun updateButton(binding: LayDsDownloadingDialogBinding, onCancel: () -> Unit) {
        binding.cancelButton.onClick {
            // The cancel button calls back and then dismisses directly, clearing all state, unlike
            // the dialog's own cancel listener.
            onCancel()
            dismiss()
        }
    }

    /**
     * Example: 512 of 2048 bytes gives 25. If total is 0 or less, the result is 0.
     */
    private fun getPercent(progressData: Progress): Int {
        if (progressData.total <= 0) return 0
        // The value is computed in Double and truncated by toInt, so 2047 of 2048 bytes gives 99,
        // not 100.
        return (progressData.loaded.toDouble() / progressData.total.toDouble() * MAX_PERCENT.toDouble())
            .toInt()
    }

    companion object {
        /**
         * Length in milliseconds of each progress-bar step animation.
         */
        private const val DURATION = 500L
        /**
         * Property name the ObjectAnimator drives on the progress bar, through its setProgress
         * setter.
         */
        private const val PROPERTY_NAME = "progress"
        private const val MAX_PERCENT = 100
    }
}
