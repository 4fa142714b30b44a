/*
 * Maps each LaunchError value to a message string and shows it in an Appcompat alert whose only
 * button just closes the dialog.
 */
package com.torleno.islearn.contentinfo.ui.extension

import android.content.Context
import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.corecontent.domain.launch.LaunchError
import org.jetbrains.anko.alert
import org.jetbrains.anko.appcompat.v7.Appcompat

internal fun Context.showLaunchErrorDialog(error: LaunchError) = alert(Appcompat) {
    // The when has no else branch, so every LaunchError case must be mapped here or this stops
    // compiling.
    messageResource = when (error) {
        LaunchError.UNKNOWN -> R.string.content_deleted_text
        LaunchError.OVERDUE_CONTENT -> R.string.launch_overdue_content_error_description
        LaunchError.UNSUPPORTED_ON_MOBILE -> R.string.not_implemented
    }
    positiveButton(R.string.launch_overdue_content_error_button) {}
}.show()
