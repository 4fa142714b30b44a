package com.torleno.islearn.feature_account_impl.ui.login.urlInit

import android.content.DialogInterface

import com.torleno.islearn.coreui.extensions.dismissOnDestroy

/**
 * Releases the debug URL chooser dialog once it has been dismissed.
 */
private class DebugUrlsChooserOnDismissListener(private val fragment: UrlInitFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        fragment.mDebugUrlChooserAlertDialog?.dismissOnDestroy()
    }
}
