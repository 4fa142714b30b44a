package com.torleno.islearn.feature_messaging_impl.ui.conversation

import android.content.DialogInterface

/**
 * A dialog button handler that only dismisses the dialog, whichever button was pressed.
 */
object ConfirmDeleteDismissListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
