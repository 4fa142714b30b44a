/*
 * Extension functions that let a BaseFragment show alert dialogs built with
 * BaseAlertDialog.Builder. Each uses requireContext, so call them only while the fragment is
 * attached; two return the shown AlertDialog.
 */
package com.torleno.islearn.corecontentui.ui.ext

import androidx.appcompat.app.AlertDialog
import com.torleno.islearn.core_ui_kit.fragments.BaseAlertDialog
import com.torleno.islearn.corecontent.domain.launch.LaunchError
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreui.ui.fragments.BaseFragment

/**
 * Both the OK button and cancelling the dialog call onBackPressed, so the user leaves the screen
 * however the dialog closes.
 */
fun BaseFragment.showSyncContentError() {
    BaseAlertDialog.Builder(requireContext())
        .setTitle(R.string.error)
        .setMessage(com.torleno.islearn.corecontentui.R.string.infoview_open_error_description)
        .setPositiveButton(R.string.ok) { onBackPressed() }
        .setOnCancel { onBackPressed() }
        .create()
        .show()
}

fun BaseFragment.showLaunchErrorDialog(error: LaunchError): AlertDialog {
    return BaseAlertDialog.Builder(requireContext())
        .setMessage(
            when (error) {
                LaunchError.UNKNOWN -> R.string.content_deleted_text
                LaunchError.UNSUPPORTED_ON_MOBILE -> R.string.not_implemented
                LaunchError.NEED_APP_UPDATE -> R.string.need_app_update
                LaunchError.PROCTORING -> R.string.warning_proctoring_enabled
            }
        )
        .setPositiveButton(com.torleno.islearn.corecontentui.R.string.launch_overdue_content_error_button)
        .show()
}

fun BaseFragment.showContentDeletedDialog(contentId: Long, onDelete: (Long) -> Unit): AlertDialog =
    BaseAlertDialog.Builder(requireContext())
        .setMessage(R.string.content_deleted_text)
        .setNegativeButton(R.string.cancel)
        .setPositiveButton(R.string.remove) {
            // onDelete receives the contentId captured when the dialog was built, and only from
            // the remove button.
            onDelete(contentId)
        }
        .show()
