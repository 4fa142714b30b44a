/*
 * Shows one thumbnail, with a background that marks the selected item. The full bind sets the
 * image, the selection and the click listener. The payload bind updates only the fields named in
 * its payloads and then resets the click listener.
 */
package com.torleno.islearn.feature_image_viewer_impl.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.torleno.islearn.coreui.extensions.drawable
import com.torleno.islearn.feature_image_viewer_api.Image
import com.torleno.islearn.feature_image_viewer_impl.R
import com.torleno.islearn.feature_image_viewer_impl.databinding.ItemGalleryPreviewBinding

internal class PreviewImageViewHolder(
    private val binding: ItemGalleryPreviewBinding,
    private val imageLoader: RequestManager,
    private val onSelect: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Image) = with(binding) {
        setImage(this, item.url)
        setSelected(this, item.isSelected)
        // The position is read at click time, so it follows item moves. It is
        // RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
        root.setOnClickListener { onSelect(bindingAdapterPosition) }
    }

    /**
     * With payloads [[SELECTED]], only the background changes and the image is not reloaded. A
     * duplicated entry repeats its work.
     */
    fun bind(item: Image, payloads: MutableList<Any>) = with(binding) {
        // Every payload that is a list of GalleryImageDiff values is read. Other payloads and
        // unknown entries are ignored.
        payloads.filterIsInstance<List<*>>().flatten()
            .forEach { payload ->
                when (payload) {
                    GalleryImageDiff.IMAGE_URL -> setImage(this, item.url)
                    GalleryImageDiff.SELECTED -> setSelected(this, item.isSelected)
                }
            }
        root.setOnClickListener { onSelect(bindingAdapterPosition) }
    }

    private fun setImage(binding: ItemGalleryPreviewBinding, imageUrl: String?) {
        // ALL caches both the source data and the decoded result on disk.
        imageLoader
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.image)
    }

    private fun setSelected(binding: ItemGalleryPreviewBinding, isSelected: Boolean) {
        // An unselected item has its background cleared to null rather than set to a neutral
        // drawable.
        binding.root.background = when (isSelected) {
            true -> binding.root.context.drawable(R.drawable.background_gallery_preview_selected)
            else -> null
        }
    }
}
