/*
 * Shows read-only image attachments in a RecyclerView list. Each row loads the item's preview into
 * a rounded image, shows its name and reports taps by attachment id. Rows reuse the picked-media
 * layout, with its delete and download controls hidden. Item comparison goes to the companion diff
 * unit passed to the base adapter.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.shape.ShapeAppearanceModel
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.core_ui_kit.databinding.ItemBaseMediaPickedAttachmentBinding
import com.torleno.islearn.coreui.extensions.dimen
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiff
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiffUnit
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttachmentId
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.items.AttachmentItem

internal class ImageAttachmentsAdapter(
    private val imageLoader: IImageLoader,
    private val onAttachmentClick: (AttachmentId) -> Unit,
) : BaseAdapter<AttachmentItem, BaseDiff>(Companion) {
    /**
     * The companion object itself is the diff unit handed to BaseAdapter as its comparator.
     */
    companion object : BaseDiffUnit<AttachmentItem,BaseDiff>()

    inner class ViewHolder(
        private val binding: ItemBaseMediaPickedAttachmentBinding,
    ) : BaseAdapter.ViewHolder<AttachmentItem,BaseDiff>(binding.root) {

        /**
         * Runs once per holder, so the corner shape and the hidden delete and download views stay
         * in place across every rebind of a recycled row.
         */
        init {
            with(binding) {
                image.shapeAppearanceModel = ShapeAppearanceModel.Builder().setAllCornerSizes(dimen(R.dimen.Radius_Tiny)).build()
                deleteButton.gone()
                deleteButtonClickableArea.gone()
                downloadIcons.gone()
            }
        }

        override fun bind(item: AttachmentItem) {
            binding.apply {
                // A null previewUrl still reaches the loader, as an empty string.
                imageLoader.load(item.previewUrl.orEmpty(), image)
                name.text = item.name
                // Set again on each bind so that a recycled row reports the id of the item it now
                // shows.
                root.onClick { onAttachmentClick(item.id) }
            }
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBaseMediaPickedAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
}
