/*
 * A RecyclerView adapter built on BaseAdapter that lists attachment items, each showing its name
 * and an icon for its attachment type. Tapping a row passes that item's AttachmentId to the
 * callback given to the constructor. The companion object, a BaseDiffUnit, is handed to
 * BaseAdapter as its diff helper.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiff
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiffUnit
import com.torleno.islearn.feature_assignment_assessment_impl.databinding.ItemFileAttachmentBinding
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttachmentId
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.items.AttachmentItem
import com.torleno.islearn.feature_media_picker_api.ui.iconRes

class FileAttachmentsAdapter(
    private val onAttachmentClick: (AttachmentId) -> Unit
) : BaseAdapter<AttachmentItem, BaseDiff>(Companion) {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): AttachmentViewHolder {
        // The local named inflater holds the inflated item binding and shadows the parameter.
        // attachToRoot is false so that RecyclerView adds the row itself.
        val inflater =
            ItemFileAttachmentBinding.inflate(inflater, parent, false)
        return AttachmentViewHolder(inflater)
    }

    inner class AttachmentViewHolder(
        private val binding: ItemFileAttachmentBinding
    ) : ViewHolder<AttachmentItem, BaseDiff>(binding.root) {

        override fun bind(item: AttachmentItem) {
            with(binding) {
                name.text = item.name
                with(item.attachmentType) {
                    // iconRes is called with the item's attachmentType as its receiver to pick the
                    // drawable.
                    icon.setImageResource(iconRes())
                }
                // The listener is set on every bind, so a recycled row reports the id of the item
                // currently bound to it.
                root.onClick { onAttachmentClick(item.id) }
            }
        }
    }

    companion object : BaseDiffUnit<AttachmentItem, BaseDiff>()
}
