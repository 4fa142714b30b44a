/*
 * Downloads a GIF through Glide into its caches without showing it, so a later load of the same
 * URL can be served locally.
 */
package com.torleno.islearn.feature_calendar_sync_impl.data

import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import javax.inject.Inject

class GlideGifPreloader @Inject constructor(
    private val requestManager: RequestManager,
) {

    fun preload(url: String) {
        requestManager
            .asGif()
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .preload()
    }
}
