/*
 * Sets the badge's look once, while the view is built: it reads the colour attribute, then sets a
 * rounded-rectangle background and centred text.
 */
package com.torleno.islearn.coreui.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.torleno.islearn.coreui.R

/**
 * A counter on a rounded rectangle of the colour given by the `color` attribute.
 */
class RectangleBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyle) {

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RectangleBadgeView)
        // Without the attribute the badge is red.
        val color = array.getColor(R.styleable.RectangleBadgeView_color, Color.RED)
        // The typed array is recycled once the colour is read.
        array.recycle()
        background = GradientDrawable().apply {
            // The radius is 6 dp in pixels, so a density of 2 gives 12 pixels.
            cornerRadius = CORNER_RADIUS_DP * resources.displayMetrics.density
            setColor(color)
        }
        gravity = Gravity.CENTER
    }

    private companion object {
        const val CORNER_RADIUS_DP = 6
    }
}
