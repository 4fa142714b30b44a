/*
 * Keeps one progress dialog on screen for sync, content requests, downloads and uploads, and
 * refreshes its contents on each update call. Non-null data lazily builds the dialog and layout,
 * then animates the bar, sets the percent and byte texts, picks a title by mode and rewires the
 * cancel button. Null data dismisses it. dialog, binding and animator are shared state that
 * dismiss clears together, so the next update inflates a fresh layout.
 */
package com.torleno.islearn.corecontentui.ui.dialog

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.progress.ProgressMode
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreui.databinding.LayDownloadingDialogBinding
import com.torleno.islearn.coreui.extensions.addSecureFlagIfNeeded
import com.torleno.islearn.coreui.extensions.dismissOnDestroy
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate

class DownloadingDialog(private val context: Context) {

  /**
   * Non-null while shown; it doubles as the flag that stops create from building a second dialog.
   */
  private var dialog: AlertDialog? = null
  private var binding: LayDownloadingDialogBinding? = null

  private var animator: ObjectAnimator? = null

  fun update(progressData: LoadingProgressData?, onCancel: () -> Unit = {}) {
    if (progressData == null) {
      dismiss()
      return
    }

    // Does nothing once a dialog exists, so the cancel listener keeps the onCancel from the first
    // update after creation.
    create(onCancel)

    binding?.also {
      createAnimation(it, progressData)
      updateTextProgress(it, progressData)
      updateMessage(it, progressData)
      updateButton(it, onCancel)
    }
  }

  private fun create(onCancel: () -> Unit) {
    if (dialog != null) return

    binding = LayDownloadingDialogBinding.inflate(LayoutInflater.from(context), null, false)

    dialog = AlertDialog.Builder(context)
      .setView(binding?.root)
      .setOnCancelListener {
        onCancel()
        // Clearing the reference lets a later update build a new dialog instead of updating the
        // cancelled one.
        dialog = null
      }
      .create()
      .apply {
        window?.addSecureFlagIfNeeded(context)
      }

    dialog?.show()
  }

  fun dismiss() {
    dialog?.dismissOnDestroy()
    dialog = null
    // Listeners are removed before cancel so no listener reacts to the cancellation of a dialog
    // that is already gone.
    animator?.removeAllListeners()
    animator?.cancel()
    animator = null

    binding = null
  }

  private fun createAnimation(binding: LayDownloadingDialogBinding, data: LoadingProgressData) {
    // Stops the previous run so two animators never drive the bar at once.
    animator?.cancel()
    animator?.removeAllListeners()

    // Uses double division, not integer division: 250 of 1000 bytes gives 0.25 * 100 = 25. A total
    // of 0 gives 0 instead of dividing by zero.
    val percent = if (data.totalBytes > 0) (data.loadedBytes.toDouble() / data.totalBytes * MAX_PERCENT).toInt() else 0
    // Starts from the bar's current value, so each update slides on from where the last one
    // stopped.
    animator = ObjectAnimator.ofInt(binding.progress, PROPERTY_NAME, binding.progress.progress, percent)
      .apply {
        duration = DURATION
      }
    animator?.start()
  }

  private fun updateTextProgress(binding: LayDownloadingDialogBinding, data: LoadingProgressData) {
    val percent = if (data.totalBytes > 0) (data.loadedBytes.toDouble() / data.totalBytes * MAX_PERCENT).toInt() else 0

    binding.percent.text = "$percent %"
    binding.byteProgress.text = "${data.loadedBytes}/${data.totalBytes}"
    // With an unknown total of 0 the byte counts would read like "x/0", so they are hidden.
    binding.byteProgress.isVisible = data.totalBytes > 0
  }

  private fun updateMessage(binding: LayDownloadingDialogBinding, data: LoadingProgressData) {
    binding.title.text = when (data.mode) {
      ProgressMode.SYNC -> context.getString(R.string.sync_attempt)
      ProgressMode.REQUEST_CONTENT -> context.getString(R.string.request_content)
      ProgressMode.FILE_DOWNLOAD -> context.getString(R.string.downloading)
      ProgressMode.FILE_UPLOAD -> context.expandTemplate(R.string.attempt_progress) {
        // Shows the next file number, capped at the total. With loadingFiles 2 of 3 it shows 3,
        // and with 3 of 3 it still shows 3.
        replaceToNumber("count_current", (data.loadingFiles + 1).coerceAtMost(data.totalFiles))
        replaceToNumber("count_total", data.totalFiles)
      }
    }
  }

  private fun updateButton(binding: LayDownloadingDialogBinding, onCancel: () -> Unit) {
    // Set on every update, so the button always calls the latest onCancel.
    binding.cancelButton.setOnClickListener {
      onCancel()
      dismiss()
    }
  }

  companion object {
    private const val PROPERTY_NAME = "progress"
    private const val DURATION = 500L
    private const val MAX_PERCENT = 100
  }
}
