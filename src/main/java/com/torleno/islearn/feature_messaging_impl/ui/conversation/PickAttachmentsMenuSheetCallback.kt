/*
 * Closes the attachment menu once it reaches the collapsed state, such as after being dragged
 * down, because its peek height is zero from show onward.
 */
package com.torleno.islearn.feature_messaging_impl.ui.conversation

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torleno.islearn.coreui.extensions.dismissOnDestroy

class PickAttachmentsMenuSheetCallback(
    private val dialog: BottomSheetDialog
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            dialog.dismissOnDestroy()
        }
    }

    /**
     * Slide offsets are ignored, and only the final state changes act.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        /* no action */
    }
}
