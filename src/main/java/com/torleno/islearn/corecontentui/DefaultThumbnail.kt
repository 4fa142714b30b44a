package com.torleno.islearn.corecontentui

import android.graphics.drawable.Drawable

/**
 * The placeholder a content row shows until, or instead of, its own thumbnail: a background and
 * the content type's icon drawn over it.
 */
data class DefaultThumbnail(
    val thumbnail: Drawable,
    val icon: Drawable,
)
