/*
 * Tells ListAdapter how attachment lists differ. Items match by id and contents by equality, and a
 * list of AttachmentDiff values is built from the name and its extension.
 */
package com.torleno.islearn.feature_messaging_legacy.ui.conversation

import androidx.recyclerview.widget.DiffUtil
import com.torleno.islearn.coreutils.files.FileUtils
import com.torleno.islearn.feature_messaging_legacy.domain.Attachment

object AttachmentDiffUtilCallback : DiffUtil.ItemCallback<Attachment>() {

    override fun areItemsTheSame(oldItem: Attachment, newItem: Attachment): Boolean  =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Attachment, newItem: Attachment): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: Attachment, newItem: Attachment): Any? {
        val changes = ArrayList<AttachmentDiff>()

        if (oldItem.name != newItem.name) {
            changes.add(AttachmentDiff.NAME)
        }

        // ICON is added only when the extensions FileUtils reports for the two names differ. A
        // rename that keeps the extension yields only NAME.
        if (FileUtils.getFilenameExtension(oldItem.name) != FileUtils.getFilenameExtension(newItem.name)) {
            changes.add(AttachmentDiff.ICON)
        }

        return super.getChangePayload(oldItem, newItem)
    }
}
