/*
 * Hands the screen a way to build the "outdated app" alert without the view model holding a
 * Context. showDialog posts a new factory to the LiveData, and an observer calls createAlertDialog
 * with its own Context to build the alert. Cancelling or dismissing that alert sets the LiveData
 * back to null, so observers that subscribe later get null instead of the factory again.
 */
package com.torleno.islearn.feature_account_impl.presentation

import android.content.Context

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.torleno.islearn.core_ui_kit.fragments.BaseAlertDialog
import com.torleno.islearn.coreui.dialog.IAppCompatAlertDialogFactory
import com.torleno.islearn.coreutils.intent.getAppGooglePlayMarketIntent
import com.torleno.islearn.coreutils.intent.getAppGooglePlayMarketIntentForWeb
import com.torleno.islearn.feature_account_impl.R

class ApiErrorDialogViewModel {
    private val mutableDialogFactory = MutableLiveData<IAppCompatAlertDialogFactory>()
    val dialogFactory: LiveData<IAppCompatAlertDialogFactory> get() = mutableDialogFactory

    fun showDialog() {
        // postValue may be called from any thread; it applies the value later on the main thread,
        // and if several posts arrive before then, only the last one is kept.
        mutableDialogFactory.postValue(ApiErrorDialogFactory())
    }

    /**
     * Declared inner so the dialog callbacks can clear the outer mutableDialogFactory.
     */
    inner class ApiErrorDialogFactory : IAppCompatAlertDialogFactory {
        override fun createAlertDialog(context: Context): AlertDialog {
            return BaseAlertDialog.Builder(context)

                .setMessage(R.string.api_error_deprecated_app_description)
                .setPositiveButton(R.string.api_error_deprecated_app_submit_button) {
                    // Example: "a.b.release" becomes "a.b"; a package without that suffix is used
                    // unchanged.
                    val appPackage = context.applicationContext.packageName.removeSuffix(".release")
                    // Open the store app page, falling back to the web page
                    try {
                        context.startActivity(getAppGooglePlayMarketIntent(appPackage))
                    } catch (ignore: Exception) {
                        try {
                            context.startActivity(getAppGooglePlayMarketIntentForWeb(appPackage))
                        } catch (ignore: Exception) {
                            // If both intents fail, only a stack trace is printed and the user
                            // sees nothing more.
                            ignore.printStackTrace()
                        }
                    }
                }
                .setNegativeButton(R.string.api_error_deprecated_app_cancel_button)
                .setOnCancel {
                    // setValue must run on the main thread, and dialog callbacks run there.
                    mutableDialogFactory.value = null

                }
                .setOnDismiss {
                    mutableDialogFactory.value = null
                }
                .create()
        }
    }
}
