/*
 * Styles a TextView as a workspace's initial badge. It shows the first character of the name,
 * picks a readable text color from the background's HSL values and sets a rounded background. With
 * a stroke, a three-layer LayerDrawable puts a fill, a stroke-colored layer and a second fill over
 * each other, and insets the top fill from the bottom so only a thin strip of the stroke shows
 * beneath it. Without a stroke, a single rounded fill is used.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.workspace

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.widget.TextView

import androidx.core.graphics.ColorUtils

import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.KbItem

import kotlin.math.roundToInt

fun TextView.setDesign(item: KbItem.Workspace.Item, withStroke: Boolean = true) {
    val settings = item.settings
    val cornerSize = resources.getDimension(R.dimen.Radius_Medium)
    val text = runCatching {
        // Taking the first code point rather than the first Char keeps a surrogate pair, such as
        // an emoji, whole. An empty name reaches orElse(0). If this throws, the fallback takes
        // just the first Char.
        item.name.codePoints().findFirst().orElse(0).run { Character.toChars(this).concatToString() }
    }.getOrElse { item.name.firstOrNull().toString() }
    setText(text)

    setTextColor(calculateTextColor(context, settings.backgroundColor))

    val color = ColorStateList.valueOf(settings.backgroundColor)
    background = if (withStroke) {
        val fill = GradientDrawable().apply {
            setColor(color)
            // Eight values give an x and a y radius for each of the four corners, all set to
            // cornerSize here.
            cornerRadii = FloatArray(CORNER_RADII_SIZE) { cornerSize }
        }
        val stroke = GradientDrawable().apply {
            setColor(ColorStateList.valueOf(context.color(R.color.Stroke_Image_Default)))
            cornerRadii = FloatArray(CORNER_RADII_SIZE) { cornerSize }
        }
        val bottomFill = GradientDrawable().apply {
            setColor(color)
            cornerRadii = FloatArray(CORNER_RADII_SIZE) { cornerSize }
        }

        // Layer 2 is bottomFill. Insetting its bottom by BOTTOM_STROKE_WIDTH uncovers the stroke
        // layer only along the bottom edge.
        LayerDrawable(arrayOf(fill, stroke, bottomFill)).apply {
            setLayerInsetBottom(2, BOTTOM_STROKE_WIDTH)
        }
    } else {
        GradientDrawable().apply {
            setColor(color)
            cornerRadii = FloatArray(CORNER_RADII_SIZE) { cornerSize }
        }
    }
}

// Light backgrounds get a dark tint of their own hue, others the default on-color text.
private fun calculateTextColor(context: Context, backgroundColor: Int): Int {
    val hsl = FloatArray(3)
    ColorUtils.colorToHSL(backgroundColor, hsl)
    // Hue is truncated to whole degrees (0 to 360), while saturation and lightness are rounded to
    // percent so the thresholds below compare integers, e.g. a saturation of 0.456 becomes 46.
    val h = hsl[0].toInt()
    val s = (hsl[1] * 100).roundToInt()
    val l = (hsl[2] * 100).roundToInt()

    // Each match gives text at 18% lightness in the background's hue, e.g. a background with l =
    // 80 and h = 210 takes the first branch.
    return when {
        l >= 75 && (h < 20 || h > 200) -> {
            ColorUtils.HSLToColor(floatArrayOf(h.toFloat(), s / 100f, 0.18f))
        }
        // Branches are tried in order and the first match wins, so this one only catches
        // mid-light, low-saturation reds and blues that are below 75 lightness.
        l >= 50 && s < 20 && (h < 20 || h > 200) -> {
            ColorUtils.HSLToColor(floatArrayOf(h.toFloat(), s / 100f, 0.18f))
        }
        l >= 50 && h > 20 && h <= 200 -> {
            ColorUtils.HSLToColor(floatArrayOf(h.toFloat(), s / 100f, 0.18f))
        }
        // This branch reaches darker colors when they are strongly saturated, e.g. l = 40, s = 70,
        // h = 120 gives dark green text.
        l >= 30 && s > 60 && h > 30 && h <= 180 -> {
            ColorUtils.HSLToColor(floatArrayOf(h.toFloat(), s / 100f, 0.18f))
        }
        else -> {
            // Anything unmatched, e.g. l = 40 with h = 0, uses the theme's default on-color text.
            context.color(R.color.Text_OnColorDefault)
        }
    }
}
/**
 * A GradientDrawable's cornerRadii takes two floats per corner, four corners in all.
 */
private const val CORNER_RADII_SIZE = 8
/**
 * Passed to setLayerInsetBottom, which takes pixels, so this value is not scaled by screen
 * density.
 */
private const val BOTTOM_STROKE_WIDTH = 5
