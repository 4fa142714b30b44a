/*
 * Shows an error dialog that cannot be cancelled and whose button starts
 * LogoutOnUnsupportedApiUseCase. showDialog publishes a factory through LiveData, and the observer
 * calls createAlertDialog with its context to get the dialog. The built dialog is stored in
 * mCachedDialog. Dismissing the dialog resets the LiveData value to null, so later observers do
 * not receive the factory again.
 */
package com.torleno.islearn.content_list_impl.presentation

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torleno.islearn.content_list_impl.domain.LogoutOnUnsupportedApiUseCase
import com.torleno.islearn.core_ui_kit.fragments.BaseAlertDialog
import com.torleno.islearn.coreui.dialog.IAppCompatAlertDialogFactory
import com.torleno.islearn.feature_content_list_impl.R

internal class ApiErrorDialogViewModel (
    private val logout: LogoutOnUnsupportedApiUseCase
) {

    private var mIsButtonClicked: Boolean = false
    private var mCachedDialog: AlertDialog? = null

    private val mDialogFactory = MutableLiveData<IAppCompatAlertDialogFactory>()
    val dialogFactory: LiveData<IAppCompatAlertDialogFactory>
        get() = mDialogFactory

    fun showDialog() {
        // postValue lets showDialog run on any thread, and observers receive the factory on the
        // main thread.
        mDialogFactory.postValue(ApiErrorDialogFactory())
    }

    private inner class ApiErrorDialogFactory : IAppCompatAlertDialogFactory {
        override fun createAlertDialog(context: Context): AlertDialog {
            mCachedDialog = mCachedDialog.letIfNull {
                BaseAlertDialog.Builder(context)
                    .setMessage(R.string.api_error_dialog_message)
                    .setPositiveButton(
                        R.string.api_error_dialog_submit_button
                    ) {
                        // The tapped button is disabled before logout starts, so the dialog cannot
                        // trigger a second tap while it stays open.
                        mIsButtonClicked = true
                        it.isEnabled = false
                        logout.invoke()
                    }
                    .setOnDismiss { mDialogFactory.value = null }
                    .create()
                    .apply {
                        // Back presses and touches outside the dialog do not cancel it, so the
                        // user has to answer it with the button.
                        setCancelable(false)
                        setCanceledOnTouchOutside(false)
                    }
            }
            return mCachedDialog!!
        }
    }

}
