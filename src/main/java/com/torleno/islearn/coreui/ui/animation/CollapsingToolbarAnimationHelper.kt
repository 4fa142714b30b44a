/*
 * Drives a collapsing header from an AppBarLayout's scroll offset. Each offset change becomes a
 * 0..1 fade rate that fades the toolbar title in and the header out. The title fades by rewriting
 * the alpha of titleColor, and the header fades through its view alpha. All work runs in the
 * listener registered at construction.
 */
package com.torleno.islearn.coreui.ui.animation

import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar

import com.google.android.material.appbar.AppBarLayout

import kotlin.math.absoluteValue

class CollapsingToolbarAnimationHelper(
    appBar: AppBarLayout,
    private val toolbar: Toolbar,
    private val toolbarTitle: TextView,
    private val header: View,
    private val headerTitle: TextView,
    @ColorInt private val titleColor: Int
) {

    /**
     * Added to the header title's line height to set how far the bar must scroll before the fade
     * completes; nothing in this class changes it from 0.
     */
    private var mAppBarTopPadding: Int = 0

    init {
        appBar.addOnOffsetChangedListener { _, verticalOffset: Int ->
            onOffsetChanged(verticalOffset)
        }
    }

    private fun onOffsetChanged(offset: Int) {
        // Fade in/out toolbar title
        val fadeRate: Float = getAppBarTitleFadeRate(offset)
        val accelerateInterpolator: Interpolator = AccelerateInterpolator()
        val decelerateInterpolator: Interpolator = DecelerateInterpolator()
        // At rate 0.5 the accelerating curve gives title opacity 0.25, and the decelerating curve
        // gives 0.75, so the header alpha is also 0.25.
        setToolbarTitleOpacity(accelerateInterpolator.getInterpolation(fadeRate))
        setTitleViewTransparency(1.0f - decelerateInterpolator.getInterpolation(fadeRate))
    }

    private fun getAppBarTitleFadeRate(verticalOffset: Int): Float {
        val fadeOut: Float = (headerTitle.lineHeight + mAppBarTopPadding).toFloat()
        val fadeIn = 0f
        // Example: a 40 px line height, 0 padding and offset -20 give 0.5; offsets beyond -40
        // clamp to 1.
        val result: Float = verticalOffset.absoluteValue / (fadeOut - fadeIn)
        return result.coerceIn(0f, 1f)
    }

    @ColorInt
    private fun getColorWithOpacity(@ColorInt colorInt: Int, opacity: Float): Int {
        // Truncates, so opacity 0.5 gives alpha 127; the color's own alpha is discarded and only
        // its RGB is kept.
        val alpha: Int = (255 * opacity).toInt()
        val red: Int = Color.red(colorInt)
        val green: Int = Color.green(colorInt)
        val blue: Int = Color.blue(colorInt)
        return Color.argb(alpha, red, green, blue)
    }

    private fun setToolbarTitleOpacity(opacity: Float) {
        val opacityTitleColor = getColorWithOpacity(colorInt = titleColor, opacity = opacity)
        toolbar.setTitleTextColor(opacityTitleColor)
        toolbarTitle.setTextColor(opacityTitleColor)
    }

    private fun setTitleViewTransparency(transparency: Float) {
        header.alpha = transparency
    }
}
