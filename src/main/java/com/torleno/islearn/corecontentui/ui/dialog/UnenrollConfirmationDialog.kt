/*
 * Asks the user to confirm leaving a course, with a title and message that callers may override.
 * Confirming runs onUnenroll and then onClose. Cancelling or backing out runs only onClose. show
 * destroys any earlier dialog first, so only one is held.
 */
package com.torleno.islearn.corecontentui.ui.dialog

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.torleno.islearn.core_ui_kit.fragments.BaseAlertDialog
import com.torleno.islearn.corecontentui.R
import com.torleno.islearn.coreui.extensions.dismissOnDestroy

class UnenrollConfirmationDialog(
  @StringRes
  private val titleRes: Int = R.string.unenroll_from_course_confirmation_title,
  @StringRes
  private val messageRes: Int = R.string.unenroll_from_course_confirmation_message
) {

  private var dialog: AlertDialog? = null

  fun show(context: Context, onUnenroll: () -> Unit, onClose: () -> Unit) {
    destroy()
    dialog = BaseAlertDialog.Builder(context)
      .setTitle(titleRes)
      .setMessage(messageRes)
      .setOnCancel {
        onClose()
      }
      .setPositiveButton(R.string.unenroll_from_course_confirmation_positive_button_text) {
        // On confirm, onUnenroll always runs before onClose.
        onUnenroll()
        onClose()
      }
      .setNegativeButton(com.torleno.islearn.coreres.R.string.cancel) {
        onClose()
      }
      .show()
  }

  fun destroy() {
    // Dismisses and drops the reference, so a later show starts with no stale dialog.
    dialog?.dismissOnDestroy()
    dialog = null
  }
}
