/*
 * A list adapter for attachment rows, diffed by AttachmentItemDiffUtil, that gives every view
 * holder the click, download, delete and guideline callbacks. Each bind also passes whether the
 * row is the last in the current list, which decides whether its divider shows. Binds that carry
 * payloads go to the holder's partial bind, and binds without payloads fall back to a full bind.
 */
package com.torleno.islearn.feature_assignment_impl.ui.adapter.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.ListAdapter
import com.torleno.islearn.feature_assignment_impl.databinding.ItemAssignmentAttachBinding
import com.torleno.islearn.feature_assignment_impl.presentation.AttachmentItem

internal class AttachmentItemAdapter(
    private val onClick: (id: Long) -> Unit,
    private val onDownload: (id: Long) -> Unit,
    private val onDelete: (id: Long) -> Unit = { },
    private val onInitGuidelines: (Guideline?, Guideline?) -> Unit,
) : ListAdapter<AttachmentItem.List, AttachmentItemViewHolder>(AttachmentItemDiffUtil) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AttachmentItemViewHolder {
        val binding = ItemAssignmentAttachBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return AttachmentItemViewHolder(
            binding = binding,
            onClick = onClick,
            onDownload = onDownload,
            onDelete = onDelete,
            onInitGuidelines = onInitGuidelines,
        )
    }

    override fun onBindViewHolder(holder: AttachmentItemViewHolder, position: Int) {
        val item = getItem(position)
        // The last-item flag comes from currentList, so only the final row hides its bottom
        // divider.
        holder.bind(item, position == currentList.lastIndex)
    }

    override fun onBindViewHolder(
        holder: AttachmentItemViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            // With no payloads, the base implementation calls the two-argument onBindViewHolder,
            // which does a full rebind.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val itemUpdate = getItem(position)

            // The last-item flag is worked out again on partial updates, because inserts or
            // removals can change which row is last.
            holder.bind(itemUpdate, position == currentList.lastIndex, payloads)

        }
    }

}
