package com.torleno.islearn.feature_image_viewer_impl.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.torleno.islearn.feature_image_viewer_api.Image

/**
 * Images are the same by id; a change is paid for with the GalleryImageDiff payloads of what differs.
 */
internal class GalleryImageDiffUtil : DiffUtil.ItemCallback<Image>() {
    override fun areItemsTheSame(oldItem: Image, newItem: Image) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Image, newItem: Image) = oldItem == newItem

    override fun getChangePayload(oldItem: Image, newItem: Image): Any = listOfNotNull(
        GalleryImageDiff.IMAGE_URL.takeIf { oldItem.url != newItem.url },
        GalleryImageDiff.SELECTED.takeIf { oldItem.isSelected != newItem.isSelected },
    )
}
