/*
 * Adapts Image items to preview thumbnails. A tap reports the tapped position through onSelect,
 * and partial updates pass their payloads down to the holder so that only changed fields are
 * refreshed.
 */
package com.torleno.islearn.feature_image_viewer_impl.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.RequestManager
import com.torleno.islearn.feature_image_viewer_api.Image
import com.torleno.islearn.feature_image_viewer_impl.databinding.ItemGalleryPreviewBinding

internal class PreviewImageAdapter(
    private val imageLoader: RequestManager,
    private val onSelect: (Int) -> Unit
) : ListAdapter<Image, PreviewImageViewHolder>(GalleryImageDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PreviewImageViewHolder(
        ItemGalleryPreviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        imageLoader,
        onSelect
    )

    override fun onBindViewHolder(holder: PreviewImageViewHolder, position: Int) {
        val image = getItem(position)
        holder.bind(image)
    }

    override fun onBindViewHolder(
        holder: PreviewImageViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads, super falls back to the full bind above; otherwise the holder applies
        // only the payload entries.
        when (payloads.isEmpty()) {
            true -> super.onBindViewHolder(holder, position, payloads)
            false -> {
                val image = getItem(position)
                holder.bind(image, payloads)
            }
        }
    }
}
