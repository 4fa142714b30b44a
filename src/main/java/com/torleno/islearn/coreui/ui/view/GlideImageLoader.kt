package com.torleno.islearn.coreui.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.torleno.islearn.coreui.GlideApp
import com.torleno.islearn.coreui.GlideRequest
import com.torleno.islearn.coreui.GlideRequests

class GlideImageLoader private constructor() {
    companion object {
        fun fromContext(context: Context): IImageLoader {
            return object : IImageLoader {
                /**
                 * Loads follow the lifecycle that Glide attaches to this context.
                 */
                val glideRequests: GlideRequests = GlideApp.with(context)
                val drawableRequest: GlideRequest<Drawable> = glideRequests.asDrawable()

                override fun load(url: String, view: ImageView) {
                    drawableRequest.load(url).into(view)
                }

                override fun clear(view: ImageView) {
                    glideRequests.clear(view)
                    // Leaves the view showing nothing instead of the last loaded image after its
                    // request is cleared.
                    view.setImageResource(android.R.color.transparent)
                }
            }
        }
    }
}
