/*
 * Shows a modal error alert on the info screen whose OK button and cancellation both call
 * onBackPressed, so closing the error also leaves the screen.
 */
package com.torleno.islearn.contentinfo.ui.extension

import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.ui.ContentInfoActivity
import org.jetbrains.anko.alert
import org.jetbrains.anko.appcompat.v7.Appcompat

internal fun ContentInfoActivity.showSyncContentError() {
    alert(Appcompat) {
        titleResource = R.string.error
        messageResource = R.string.infoview_open_error_description
        positiveButton(android.R.string.ok) {
            onBackPressed()
        }
        // Cancelling the alert leaves the screen too, so no way of closing it keeps the user here.
        onCancelled {
            onBackPressed()
        }
    }.build().show()
}
