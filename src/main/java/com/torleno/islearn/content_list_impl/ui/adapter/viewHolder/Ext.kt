/*
 * Shares thumbnail styling helpers. One clips a view to rounded corners on phone layouts. The
 * other picks Glide transforms from the layout type, whether the image is a default, and whether
 * it shows as a large image.
 */
package com.torleno.islearn.content_list_impl.ui.adapter.viewHolder

import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.coreui.extensions.dimen
import com.torleno.islearn.coreui.extensions.isPhoneLayout

fun View.setRoundedCornersOnPhone() {
    if (context.isPhoneLayout()) {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The rect is built each time the outline is asked for, using the view's current
                // size, so it follows later layout changes.
                val rect = Rect(0, 0, view.width, view.height)
                outline.setRoundRect(rect, context.dimen(R.dimen.Radius_Small).toFloat())
            }
        }
        clipToOutline = true
    }
}

@Suppress("NestedBlockDepth")
fun <T> RequestBuilder<T>.transform(
    context: Context,
    isDefaultThumbnail: Boolean,
    showAsLargeImage: Boolean
): RequestBuilder<T> {
    val cornerRadius = context.resources
        .getDimensionPixelSize(com.torleno.islearn.feature_content_list_impl.R.dimen.thumbnail_corner_radius)

    // Default thumbnails, and any image not shown as large, are center-cropped, with rounded
    // corners added on phones. A custom large image is returned with no transform added. For
    // example, showAsLargeImage true with isDefaultThumbnail false skips cropping.
    return if (!showAsLargeImage || isDefaultThumbnail) {
        if (context.isPhoneLayout()) {
            transform(
                CenterCrop(),
                RoundedCorners(cornerRadius)
            )
        } else {
            transform(
                CenterCrop()
            )
        }
    } else {
        this
    }
}
