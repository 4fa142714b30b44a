/*
 * Builds a two-layer background drawable: an opaque white base with a radial gradient on top, made
 * from one accent colour at three alpha levels and outlined by a 1-pixel stroke. The large variant
 * raises the gradient centre and scales the radius to the screen width; the small variant uses a
 * fixed radius.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui.common

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.coreui.extensions.color

internal class WorkspaceBackgroundGradientProvider {

    fun get(context: Context, @ColorInt accentColor: Int, isLarge: Boolean = false): LayerDrawable {
        // The accent colour's own alpha is replaced by 51, 127 and 153 out of 255, so the gradient
        // gets more opaque from its centre outward.
        val endColor: Int = ColorUtils.setAlphaComponent(accentColor, ALPHA_END)
        val centerColor: Int = ColorUtils.setAlphaComponent(accentColor, ALPHA_CENTER)
        val startColor: Int = ColorUtils.setAlphaComponent(accentColor, ALPHA_START)

        // The white layer comes first, so the translucent gradient is blended over opaque white
        // rather than over whatever sits behind the view.
        return LayerDrawable(
            arrayOf<Drawable>(
                GradientDrawable().apply {
                    color = ColorStateList.valueOf(Color.WHITE)
                },
                GradientDrawable().apply {
                    setStroke(1, context.color(R.color.Stroke_Image_Default))
                    colors = intArrayOf(startColor, centerColor, endColor)
                    gradientType = GradientDrawable.RADIAL_GRADIENT
                    setGradientCenter(
                        GRADIENT_CENTER_X,
                        if (isLarge) GRADIENT_CENTER_Y_LARGE else GRADIENT_CENTER_Y_SMALL
                    )
                    // The radius comes from the system display metrics, not the given context. For
                    // example, a 1080 px wide display gives 1080 × 0.6 = 648 px; the small variant
                    // always uses 500 px.
                    gradientRadius = if (isLarge) {
                        (Resources.getSystem().displayMetrics.widthPixels * GRADIENT_RADIUS_RATIO)
                    } else {
                        GRADIENT_RADIUS
                    }
                }
            )
        )
    }

    companion object {
        private const val GRADIENT_CENTER_X = 0.5f
        private const val GRADIENT_CENTER_Y_SMALL = 0.9f
        private const val GRADIENT_CENTER_Y_LARGE = 0.8f
        private const val GRADIENT_RADIUS = 500f
        private const val GRADIENT_RADIUS_RATIO = 0.6f
        private const val ALPHA_START = 51
        private const val ALPHA_CENTER = 127
        private const val ALPHA_END = 153
    }
}
