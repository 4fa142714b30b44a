/*
 * Shows a dialog saying an app update is needed. Every way out, whether cancelling, updating or
 * declining, ends with onClose, and Update first opens the app store through the injected
 * navigator.
 */
package com.torleno.islearn.corecontentui.ui.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.torleno.islearn.core_ui_kit.fragments.BaseAlertDialog
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreui.extensions.dismissOnDestroy
import com.torleno.islearn.coreutils.IAppStoreNavigator

class AppUpdateRequiredErrorDialog(private val appStoreNavigator: IAppStoreNavigator) {

  private var dialog: AlertDialog? = null

  fun show(context: Context, onClose: () -> Unit) {
    // Dismisses any dialog still held, so repeated show calls keep only the newest one.
    destroy()
    dialog = BaseAlertDialog.Builder(context)
      .setMessage(R.string.need_app_update)
      .setOnCancel {
        onClose()
      }
      .setPositiveButton(R.string.action_update) {
        appStoreNavigator.openAppStore()
        onClose()
      }
      .setNegativeButton(R.string.cancel) {
        onClose()
      }
      .show()
  }

  fun destroy() {
    dialog?.dismissOnDestroy()
    dialog = null
  }
}
