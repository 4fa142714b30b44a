/*
 * Lists attachment previews in a RecyclerView, letting AttachmentPreviewDiffUtil decide which rows
 * changed. Each new view holder receives the open and delete callbacks and the image loader, then
 * binds either fully or from change payloads.
 */
package com.torleno.islearn.feature_assignment_impl.ui.adapter.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.RequestManager
import com.torleno.islearn.feature_assignment_impl.databinding.ItemAssignmentPreviewAttachBinding
import com.torleno.islearn.feature_assignment_impl.presentation.AttachmentItem

internal class AttachmentPreviewAdapter(
    private val onOpen: (Long) -> Unit,
    private val onDelete: (Long) -> Unit = { },
    private val imageLoader: RequestManager
) : ListAdapter<AttachmentItem.Preview, AttachmentPreviewViewHolder>(
    AttachmentPreviewDiffUtil
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AttachmentPreviewViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemAssignmentPreviewAttachBinding.inflate(inflater, parent, false)
        return AttachmentPreviewViewHolder(binding, onOpen, onDelete, imageLoader)
    }

    override fun onBindViewHolder(holder: AttachmentPreviewViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: AttachmentPreviewViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads the base method falls back to the two-argument onBindViewHolder, which
        // does a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.bind(getItem(position), payloads)
        }

    }

    // Submits the list already shown, so rows change only where the diff callback now reports
    // differing items.
    fun update() {
        submitList(currentList)
    }
}
