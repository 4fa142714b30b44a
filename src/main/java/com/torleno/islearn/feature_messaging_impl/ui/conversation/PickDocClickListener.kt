/*
 * Handles the document row of the attachment menu: it closes the sheet stored on the fragment,
 * then tells the view model that DOC was chosen.
 */
package com.torleno.islearn.feature_messaging_impl.ui.conversation

import android.view.View
import com.torleno.islearn.coreui.extensions.dismissOnDestroy

class PickDocClickListener(private val listener: PickAttachmentsButtonClickListener) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        listener.fragment.mBottomSheetDialog?.dismissOnDestroy()
        listener.fragment.mViewModel.onPickAttachments(PickAttachmentsAction.DOC)
    }
}
