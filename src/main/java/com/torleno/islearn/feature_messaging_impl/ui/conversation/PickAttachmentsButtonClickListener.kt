/*
 * Builds and shows the attachment menu as a bottom sheet on each click. Each of the four menu rows
 * gets a listener that holds this object and reaches the fragment through it. The sheet is stored
 * in fragment.mBottomSheetDialog, so those row listeners and the next click can close it.
 */
package com.torleno.islearn.feature_messaging_impl.ui.conversation

import android.view.View
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torleno.islearn.coreui.extensions.dismissOnDestroy
import com.torleno.islearn.feature_messaging_impl.R

class PickAttachmentsButtonClickListener(
    val fragment: ConversationFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Closes any sheet left from an earlier click before a new one replaces the stored
        // reference.
        fragment.mBottomSheetDialog?.dismissOnDestroy()
        // No sheet is built or stored while the fragment has no context.
        fragment.context?.let { context ->
            val dialog = BottomSheetDialog(context)
            // The parent is null because setContentView attaches the view below.
            val rootView = dialog.layoutInflater.inflate(R.layout.lay_pick_attachments_menu, null)
            val imageLayout = rootView.findViewById<LinearLayout>(R.id.imageClickableArea)
            imageLayout?.setOnClickListener(PickImageClickListener(this))

            val videoLayout = rootView.findViewById<LinearLayout>(R.id.videoClickableArea)
            videoLayout?.setOnClickListener(PickVideoClickListener(this))

            val docLayout = rootView.findViewById<LinearLayout>(R.id.docClickableArea)
            docLayout?.setOnClickListener(PickDocClickListener(this))

            val cancelLayout = rootView.findViewById<LinearLayout>(R.id.cancelClickableArea)
            cancelLayout?.setOnClickListener(CancelPickClickListener(this))

            dialog.setContentView(rootView)
            // The show listener expands the sheet. The callback closes it once it collapses.
            dialog.setOnShowListener(PickAttachmentsMenuOnShowListener(dialog))
            dialog.behavior.addBottomSheetCallback(PickAttachmentsMenuSheetCallback(dialog))
            dialog.show()

            // Stored only after show, so the row listeners close this same sheet.
            fragment.mBottomSheetDialog = dialog
        }
    }
}
