package com.torleno.islearn.coreui.ui.view

import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * Loads images into views, clearing what a recycled view showed before.
 */
interface IImageLoader {
    fun load(url: String, view: ImageView)

    fun load(url: String, view: ImageView, onError: () -> Unit) = load(url, view)

    fun load(@DrawableRes drawableRes: Int, view: ImageView) = view.setImageResource(drawableRes)

    fun clear(view: ImageView)
}
