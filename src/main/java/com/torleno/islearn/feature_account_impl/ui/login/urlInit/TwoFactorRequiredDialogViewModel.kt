/*
 * Asks the UI to show a two-factor relogin message by posting a dialog factory to LiveData, from
 * which an observer builds the AlertDialog. The factory clears the LiveData on cancel or dismiss,
 * so a returning observer does not receive it again.
 */
package com.torleno.islearn.feature_account_impl.ui.login.urlInit

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torleno.islearn.coreui.dialog.IAppCompatAlertDialogFactory
import com.torleno.islearn.feature_account_impl.R
import org.jetbrains.anko.alert
import org.jetbrains.anko.appcompat.v7.appcompat

internal class TwoFactorRequiredDialogViewModel {

    private val mDialogFactory = MutableLiveData<IAppCompatAlertDialogFactory>()
    val dialogFactory: LiveData<IAppCompatAlertDialogFactory> = mDialogFactory

    fun showDialog() {
        // postValue may be called from any thread; the value is delivered on the main thread
        // later.
        mDialogFactory.postValue(ApiErrorDialogFactory())
    }

    private inner class ApiErrorDialogFactory : IAppCompatAlertDialogFactory {
        @SuppressLint("ResourceType")
        override fun createAlertDialog(context: Context): AlertDialog {
            val dialog = context.alert(appcompat) {
                setMessageResource(R.string.two_factor_auth_error_required_relogin_dialog_message)
                positiveButton(android.R.string.ok) {
                    // Nothing to do! Just hide dialog
                }
                onCancelled {
                    // Hide dialog after cancelled
                    mDialogFactory.value = null
                }
            }.build()
            // Dismiss also fires after OK is pressed, so this covers every way the dialog closes.
            // The clears use setValue, which must run on the main thread.
            dialog.setOnDismissListener {
                // Hide dialog after dismissed
                mDialogFactory.value = null
            }
            return dialog
        }
    }

}
