/*
 * Adapts a list of Image items to full-screen pages. Every holder gets the same image loader,
 * error callback and touch handler, and list diffs come from GalleryImageDiffUtil.
 */
package com.torleno.islearn.feature_image_viewer_impl.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.RequestManager
import com.torleno.islearn.feature_image_viewer_api.Image
import com.torleno.islearn.feature_image_viewer_impl.databinding.ItemGalleryFullScreenImageBinding
import com.torleno.islearn.feature_image_viewer_impl.ui.view.GalleryOnTouchEventHandler

internal class FullScreenImageAdapter(
    private val imageLoader: RequestManager,
    private val onShowError: () -> Unit,
    private val touchHandler: GalleryOnTouchEventHandler
) : ListAdapter<Image, FullScreenImageViewHolder>(GalleryImageDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FullScreenImageViewHolder(
            ItemGalleryFullScreenImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            imageLoader,
            onShowError,
            touchHandler
        )

    /**
     * Each bind reloads the image from the item's url.
     */
    override fun onBindViewHolder(holder: FullScreenImageViewHolder, position: Int) {
        val image = getItem(position)
        holder.bind(image)
    }

    override fun onBindViewHolder(
        holder: FullScreenImageViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Both branches end in a full bind. With no payloads, super calls the two-argument
        // onBindViewHolder. Any payload also rebinds the whole item, so payload contents are never
        // read here.
        when (payloads.isEmpty()) {
            true -> super.onBindViewHolder(holder, position, payloads)
            false -> {
                val image = getItem(position)
                holder.bind(image)
            }
        }
    }
}
