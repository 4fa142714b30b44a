/*
 * Turns domain errors into alert dialogs. Each overload funnels into the one taking a header,
 * which looks up the error's text, puts the title in place of "%s" and shows an OK dialog. Its OK
 * and cancel actions run the caller's callbacks, or the shared logoutAction for account-logout
 * errors. NO_ERROR is only logged, and connection errors stay silent except NOTIFY_NO_INTERNET.
 */
package com.torleno.islearn.corefeature.ui

import android.content.Context
import android.util.Log
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.consts.ErrorGroup
import com.torleno.islearn.corefeature.error.ErrorStrings
import com.torleno.islearn.coreui.R
import com.torleno.islearn.coreutils.uiLazy
import org.jetbrains.anko.alert
import org.jetbrains.anko.appcompat.v7.Appcompat

class ErrorActivityDelegate(private val context: Context) {
  /**
   * Built on first use from the context's resources.
   */
  private val mErrorStrings: ErrorStrings by uiLazy {
    ErrorStrings(context.resources)
  }

  fun showErrorMessage(error: DomainError) {
    showErrorMessage(error, null, {}, {})
  }

  fun showErrorMessage(error: DomainError, title: String?) {
    showErrorMessage(error, title, {}, {})
  }

  fun showErrorMessage(
      error: DomainError,
      title: String?,
      onOkButton: () -> Unit,
      onCancel: () -> Unit
  ) {
    if (error === DomainError.NO_ERROR) {
      Log.e("ErrorActivityDelegate", "NOT show error: $error")
      return
    } else if (error in NO_INTERNET) {
      if (error === DomainError.NOTIFY_NO_INTERNET) {
        showErrorMessage(error, title, context.getString(R.string.no_connection_to_server), onOkButton, onCancel)
      }
      return
    }

    showErrorMessage(error, title, context.getString(R.string.warning), onOkButton, onCancel)
  }

  fun showErrorMessage(
      error: DomainError,
      title: String?,
      header: String,
      onOkButton: () -> Unit,
      onCancel: () -> Unit
  ) {
    val message = mErrorStrings.get(error)

    // An empty lookup result means the error has no user text, so nothing is shown.
    if (message.isEmpty()) {
      return
    }

    var preparedMessage = message
    // Without a title, "%s" stays in the text and the check below suppresses the dialog.
    if (!title.isNullOrEmpty()) {
      preparedMessage = preparedMessage.replace("%s", title)
    }

    // Messages with an unfilled placeholder are not shown
    if (!preparedMessage.contains("%s")) {
      // Errors in the logout group replace both callbacks with logoutAction.
      showErrorAlert(preparedMessage, header, error in ErrorGroup.ACCOUNT_LOGOUT, onOkButton, onCancel)
    }
  }

  fun showErrorMessage(message: String) {
    showErrorAlert(message, context.getString(R.string.warning), false, {}, {})
  }

  private fun showErrorAlert(
      message: String,
      header: String,
      isLogoutOnAction: Boolean,
      onOkButton: () -> Unit,
      onCancel: () -> Unit
  ) {
    // Any failure while building or showing the dialog is printed and swallowed.
    try {
      val alertDialog = context.alert(Appcompat, message, header) {
        positiveButton(android.R.string.ok) {
          if (isLogoutOnAction) {
            logoutAction()
          } else if (!isLogoutOnAction) {
            onOkButton()
          }
        }
      }.build()
      alertDialog.setOnCancelListener {
        if (isLogoutOnAction) {
          logoutAction()
        } else if (!isLogoutOnAction) {
          onCancel()
        }
      }
      alertDialog.show()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  companion object {
    /**
     * Shared by every instance, and a no-op until assigned.
     */
    var logoutAction: () -> Unit = {}

    private val NO_INTERNET = arrayOf(DomainError.SERVER_CONNECTION_ERROR, DomainError.NO_INTERNET, DomainError.NOTIFY_NO_INTERNET)
  }
}
