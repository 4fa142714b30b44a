/*
 * Glide listener that shows or hides a downloaded row's default icon by the result of its
 * thumbnail load. Both callbacks return false, so Glide still updates the target itself.
 */
package com.torleno.islearn.content_list_impl.ui.downloads

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.feature_content_list_impl.databinding.ItemDownloadsBinding

/**
 * A downloaded item's thumbnail: once it loads the default icon goes; if it fails, the icon stays.
 */
internal class ThumbnailRequestListener(
    private val binding: ItemDownloadsBinding,
) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // Shown explicitly because a recycled row may have hidden the icon after an earlier
        // successful load.
        binding.defaultThumbnailIcon.visible()
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        binding.defaultThumbnailIcon.gone()
        return false
    }
}
