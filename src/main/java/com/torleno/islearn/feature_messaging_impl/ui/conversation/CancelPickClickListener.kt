/*
 * Closes the attachment menu stored on the fragment, then reports the CANCEL choice to the
 * fragment's view model.
 */
package com.torleno.islearn.feature_messaging_impl.ui.conversation

import android.view.View
import com.torleno.islearn.coreui.extensions.dismissOnDestroy

class CancelPickClickListener(private val listener: PickAttachmentsButtonClickListener) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        // When no sheet is stored, only the view model call runs.
        listener.fragment.mBottomSheetDialog?.dismissOnDestroy()
        listener.fragment.mViewModel.onPickAttachments(PickAttachmentsAction.CANCEL)
    }
}
