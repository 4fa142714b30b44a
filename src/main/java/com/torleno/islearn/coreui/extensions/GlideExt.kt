/*
 * Adapts Glide's RequestListener to two lambdas, so callers learn whether a drawable load
 * succeeded or failed. The same builder is returned for chaining.
 */
package com.torleno.islearn.coreui.extensions

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

fun RequestBuilder<Drawable>.setListener(
    onSuccess: () -> Unit,
    onError: (error: GlideException) -> Unit,
): RequestBuilder<Drawable> {
    return addListener(
        object :
            RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                // A null exception is swapped for a generic one, so onError always gets a value.
                // Returning true marks the failure as handled, so Glide does not pass it on to the
                // target.
                onError(e ?: GlideException("Load failed"))
                return true
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                // Returning false lets Glide still deliver the drawable to the target.
                onSuccess()
                return false
            }
        }
    )
}
