/*
 * Shows one full-screen image. Binding shows a loading group, starts an image request through the
 * shared loader, and hides the group once the request succeeds or fails. Touch events on the image
 * and clicks on the loading group go to the same handler, and screen mode changes are passed to
 * the image view.
 */
package com.torleno.islearn.feature_image_viewer_impl.ui.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.feature_image_viewer_api.Image
import com.torleno.islearn.feature_image_viewer_impl.databinding.ItemGalleryFullScreenImageBinding
import com.torleno.islearn.feature_image_viewer_impl.presentation.GalleryState
import com.torleno.islearn.feature_image_viewer_impl.ui.view.GalleryOnTouchEventHandler
import java.net.UnknownHostException

internal class FullScreenImageViewHolder(
    private val binding: ItemGalleryFullScreenImageBinding,
    private val imageLoader: RequestManager,
    private val onShowError: () -> Unit,
    touchHandler: GalleryOnTouchEventHandler
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Wired once per holder rather than on every bind, so a recycled holder keeps the same
     * handler.
     */
    init {
        binding.image.initTouchHandler(touchHandler)
        binding.imageLoadingGroup.setOnClickListener { touchHandler.onClick() }
    }

    fun bind(image: Image) {
        setImage(image.url)
    }

    fun setScreenMode(screenMode: GalleryState.ScreenMode) {
        binding.image.setScreenMode(screenMode)
    }

    @SuppressLint("CheckResult")
    private fun setImage(imageUrl: String?): ViewTarget<ImageView, Drawable> = with(binding) {
        imageLoadingGroup.visible()
        imageLoader.load(imageUrl)
            .override(MAX_IMAGE_SIZE)
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    imageLoadingGroup.gone()

                    // Only report network lookup failures
                    e?.rootCauses
                        ?.filterIsInstance<UnknownHostException>()
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { onShowError() }

                    // Returning true tells Glide the failure is handled, so Glide does not apply
                    // an error drawable to the view.
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    imageLoadingGroup.gone()
                    // The drawable goes to the image view's own setImage, and returning false
                    // below lets Glide also set it on the target.
                    image.setImage(resource)

                    return false
                }
            })
            .into(image)
    }

    private companion object {
        const val MAX_IMAGE_SIZE = 800
    }
}
