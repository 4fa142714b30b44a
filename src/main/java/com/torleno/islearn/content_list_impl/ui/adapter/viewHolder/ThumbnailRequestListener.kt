package com.torleno.islearn.content_list_impl.ui.adapter.viewHolder

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.feature_content_list_impl.databinding.ItemContentListCourseBinding

/**
 * A course row's own thumbnail: once it loads it covers the default one and feeds the blurred
 * background; if it fails, the default thumbnail stays.
 */
internal class ThumbnailRequestListener(
    private val binding: ItemContentListCourseBinding,
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        binding.thumbnail.gone()
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        binding.defaultThumbnail.gone()
        binding.defaultThumbnailIcon.gone()
        binding.thumbnail.setBackgroundBlur(resource)
        return false
    }
}
