/*
 * Builds IImageLoader instances backed by Glide. Each loader binds one request manager to the
 * given context and shares one drawable request builder across every URL load, with or without an
 * error callback. clear cancels a view's request and blanks it.
 */
package com.torleno.islearn.coreui.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.torleno.islearn.coreui.extensions.setListener

class GlideImageLoader private constructor() {
    companion object {
        fun fromContext(context: Context): IImageLoader {
            return object : IImageLoader {
                /**
                 * Glide.with scopes these requests to the lifecycle it derives from the context.
                 */
                val glideRequests: RequestManager = Glide.with(context)
                val drawableRequest: RequestBuilder<Drawable> = glideRequests.asDrawable()

                override fun load(url: String, view: ImageView) {
                    drawableRequest.load(url).into(view)
                }

                override fun load(url: String, view: ImageView, onError: () -> Unit) {
                    drawableRequest.load(url).setListener(onSuccess = {}, onError = { onError() }).into(view)
                }

                override fun clear(view: ImageView) {
                    glideRequests.clear(view)
                    // After the request is cleared, the transparent color leaves the view empty
                    // instead of showing the last image.
                    view.setImageResource(android.R.color.transparent)
                }
            }
        }
    }
}
