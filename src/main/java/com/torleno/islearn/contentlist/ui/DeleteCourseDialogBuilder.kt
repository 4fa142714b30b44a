/*
 * Fills in an Anko alert builder as a removal confirmation for a single content item, and can be
 * passed wherever a builder lambda is expected.
 */
package com.torleno.islearn.contentlist.ui

import androidx.appcompat.app.AlertDialog
import com.torleno.islearn.contentlist.R
import com.torleno.islearn.coreui.extensions.stringRes
import org.jetbrains.anko.AlertBuilder

internal class DeleteCourseDialogBuilder(
    private val fragment: ContentListFragment,
    private val contentId: Long
) : (AlertBuilder<out AlertDialog>) -> Unit {

    override fun invoke(it: AlertBuilder<out AlertDialog>) {
        it.positiveButton(fragment.stringRes(R.string.remove)) {
            // The view model deletes the item only when the positive button is pressed, using the
            // id fixed at construction.
            fragment.mViewModel.onDeleteContentItem(contentId)
        }
        // The empty handler means cancelling makes no view model call.
        it.negativeButton(fragment.stringRes(R.string.cancel)) {}
    }

}
