package com.torleno.islearn.corefeature.ui

import android.content.Context
import android.util.Log
import com.torleno.islearn.core_ui_kit.fragments.BaseAlertDialog
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.consts.ErrorGroup
import com.torleno.islearn.corefeature.error.ErrorStrings
import com.torleno.islearn.corefeature.interfaces.ILogoutOnApiErrorUseCase
import com.torleno.islearn.coreres.R

/**
 * Provides methods to show error messages based on [DomainError]
 */
class ErrorDelegate(private val context: Context) {

    /**
     * Resources are read only when the first message is looked up.
     */
    private val errorStrings: ErrorStrings by lazy { ErrorStrings(context.resources) }

    /**
     * Show an alert dialog with an error message based on [error].
     */
    fun showErrorMessage(error: DomainError) {
        showErrorMessage(error, null, {}, {})
    }

    /**
     * Show an alert dialog with an error message based on [error].
     *
     * @param title substitution for the error message placeholders (Pass `null`, if there is no substitution)
     */
    fun showErrorMessage(error: DomainError, title: String?) {
        showErrorMessage(error, title, {}, {})
    }

    /**
     * Show an alert dialog with an error message based on [error].
     *
     * @param title substitution for the error message placeholders (Pass `null`, if there is no substitution)
     * @param onOkButton is called when positive button is pressed
     * @param onCancel is called when alert dialog is dismissed
     */
    fun showErrorMessage(
        error: DomainError,
        title: String?,
        onOkButton: () -> Unit,
        onCancel: () -> Unit
    ) {
        when {
            // NO_ERROR only logs and never shows a dialog.
            error == DomainError.NO_ERROR -> {
                Log.e(TAG, "NOT show error: $error")
                return
            }

            // Of the connection errors only NOTIFY_NO_INTERNET shows a dialog.
            // SERVER_CONNECTION_ERROR and NO_INTERNET show nothing.
            error in NO_INTERNET -> {
                if (error == DomainError.NOTIFY_NO_INTERNET) {
                    val header = context.getString(R.string.no_connection_to_server)
                    showErrorMessage(error, title, header, onOkButton, onCancel)
                }
            }

            else -> {
                val header = context.getString(R.string.warning)
                showErrorMessage(error, title, header, onOkButton, onCancel)
            }
        }
    }

    /**
     * Show an alert dialog with a provided [header] and an error message based on [error].
     *
     * @param title substitution for the error message placeholders (Pass `null`, if there is no substitution)
     * @param onOkButton is called when positive button is pressed
     * @param onCancel is called when alert dialog is dismissed
     */
    fun showErrorMessage(
        error: DomainError,
        title: String?,
        header: String,
        onOkButton: () -> Unit,
        onCancel: () -> Unit
    ) {
        // An error with an empty message string shows no dialog.
        var message = errorStrings[error]
        if (message.isEmpty()) {
            return
        }
        if (!title.isNullOrEmpty()) {
            // Every "%s" is replaced, not just the first.
            message = message.replace("%s", title)
        }
        // If placeholders remain because no title was given, no dialog is shown and no callback
        // runs.
        if (!message.contains("%s")) {
            // For account-logout errors both buttons go to logout instead of the given callbacks.
            val isLogOut = error in ErrorGroup.ACCOUNT_LOGOUT
            showErrorAlert(error, message, header, isLogOut, onOkButton, onCancel)
        }
    }

    /**
     * Show an alert dialog with an arbitrary error message [message].
     */
    fun showErrorMessage(message: String) {
        val header = context.getString(R.string.warning)
        // There is no DomainError here, so this dialog never triggers logout.
        showErrorAlert(null, message, header, false, {}, {})
    }

    private fun showErrorAlert(
        error: DomainError?,
        message: String,
        header: String,
        logOutOnAction: Boolean,
        onOkButton: () -> Unit,
        onCancel: () -> Unit
    ) {
        BaseAlertDialog.Builder(context)
            .setTitle(header)
            .setMessage(message)
            .setPositiveButton(R.string.ok) {
                // When logOutOnAction is set and logout is null, nothing runs, not even
                // onOkButton.
                if (logOutOnAction) logout?.invoke(error!!) else onOkButton()
            }
            .setOnCancel {
                if (logOutOnAction) logout?.invoke(error!!) else onCancel()
            }
            .create()
            .show()
    }

    companion object {

        /**
         * This is shared by all instances and must be assigned before logout-group errors can log
         * out.
         */
        var logout: ILogoutOnApiErrorUseCase? = null

        private const val TAG = "ErrorActivityDelegate"

        private val NO_INTERNET = arrayOf(
            DomainError.SERVER_CONNECTION_ERROR, DomainError.NO_INTERNET, DomainError.NOTIFY_NO_INTERNET
        )
    }
}
