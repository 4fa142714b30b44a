/*
 * Opens the attachment menu fully expanded as soon as it is shown.
 */
package com.torleno.islearn.feature_messaging_impl.ui.conversation

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class PickAttachmentsMenuOnShowListener(private val dialog: BottomSheetDialog) :
    DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With a zero peek height, a collapsed sheet shows nothing, and
        // PickAttachmentsMenuSheetCallback closes it in that state.
        dialog.behavior.peekHeight = 0
    }
}
