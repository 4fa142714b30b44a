package com.torleno.islearn.coreui.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Builds a dialog for the screen that shows it, so a view model can hand over a dialog without
 * holding a context.
 */
interface IAppCompatAlertDialogFactory {
    fun createAlertDialog(context: Context): AlertDialog
}
