/*
 * Asks the view to show a non-cancelable error dialog by posting a dialog factory through
 * LiveData, and the view builds the dialog from it. The positive button calls the interactor once
 * and then stays disabled, and dismissing the dialog clears the posted factory.
 */
package com.torleno.islearn.contentlist.presentation

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torleno.islearn.contentlist.R
import com.torleno.islearn.contentlist.domain.IUnsupportedApiDialogInteractor
import com.torleno.islearn.coreui.dialog.IAppCompatAlertDialogFactory
import org.jetbrains.anko.alert
import org.jetbrains.anko.appcompat.v7.Appcompat

class ApiErrorDialogViewModel(private val interactor: IUnsupportedApiDialogInteractor) {

    private val mDialogFactory: MutableLiveData<IAppCompatAlertDialogFactory?> = MutableLiveData()
    val dialogFactory: LiveData<IAppCompatAlertDialogFactory?> get() = mDialogFactory
    /**
     * Kept outside the dialog, so a dialog rebuilt from the same factory still has its button
     * disabled after the first click.
     */
    private var mIsButtonClicked: Boolean = false

    fun showDialog() {
        val factory = ApiErrorDialogFactory()
        // postValue can be called from any thread and sets the value on the main thread later.
        mDialogFactory.postValue(factory)
    }

    inner class ApiErrorDialogFactory : IAppCompatAlertDialogFactory {
        override fun createAlertDialog(context: Context): AlertDialog {
            val dialog = context.alert(Appcompat) {
                messageResource = R.string.api_error_dialog_message
                positiveButton(R.string.api_error_dialog_submit_button) {}
            }.build()
            dialog.setOnShowListener {
                val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                button?.isEnabled = !mIsButtonClicked
                // Replacing the button's listener after the dialog is shown keeps the dialog from
                // dismissing itself on the click.
                button?.setOnClickListener {
                    mIsButtonClicked = true
                    button.isEnabled = false
                    interactor.onCloseDialog()
                }
            }
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            // Clearing the factory stops observers from rebuilding a dialog that was already
            // dismissed.
            dialog.setOnDismissListener { mDialogFactory.value = null }
            return dialog
        }
    }
}
