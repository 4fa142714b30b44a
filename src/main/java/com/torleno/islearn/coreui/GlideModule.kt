package com.torleno.islearn.coreui

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.module.LibraryGlideModule

/**
 * The app's Glide module; the app hands in [delegate] at start to register its own components
 * (its HTTP client).
 */
@com.bumptech.glide.annotation.GlideModule
class GlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        delegate?.registerComponents(context, glide, registry)
    }

    override fun isManifestParsingEnabled(): Boolean = false

    companion object {
        var delegate: LibraryGlideModule? = null
    }
}
