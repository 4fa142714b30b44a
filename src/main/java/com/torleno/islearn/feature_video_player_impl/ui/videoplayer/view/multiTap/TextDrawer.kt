/*
 * Draws the signed seconds total below the arrows on the chosen side, using "+" or "-" followed by
 * the expanded seconds_seek_count string. Its alpha follows the same 0..maxAnimatedValue progress
 * as the ripple. It fades in over the first quarter unless the tap is a repeat, holds full opacity
 * in the middle, and fades out over the last quarter.
 */
package com.torleno.islearn.feature_video_player_impl.ui.videoplayer.view.multiTap

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import com.torleno.islearn.coreutils.extrapolate
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.feature_video_player_impl.R

class TextDrawer(
    private val paint: Paint,
    private val resources: Resources,
    private val maxAnimatedValue: Int,
    private val type: MultiTapView.Type
) {

    companion object {
        private const val HALF = 0.5f
        private const val QUARTER = 0.25f
        private const val THREE_QUARTERS = 0.75f
        private const val ONE_THIRD = 0.33333334f
        private const val TWO_THIRD = 0.6666667f

        private const val MIN_ALPHA = 0
        private const val MAX_ALPHA = 255
    }

    fun draw(
        canvas: Canvas,
        animatedValue: Int,
        secondCount: Int,
        width: Int,
        height: Int,
        drawAppearance: Boolean
    ) {
        // Nothing is drawn at the end value, so the label vanishes when the animation finishes and
        // stays hidden before the first show call.
        if (animatedValue == maxAnimatedValue) {
            return
        }


        val textMarginHorizontal =
            resources.getDimensionPixelSize(R.dimen.text_margin_horizontal).toFloat()
        val textMarginTop =
            resources.getDimensionPixelSize(R.dimen.text_margin_top).toFloat()
        // The paint centres text, so pX is the middle of the label: a third of the width moved
        // outward by the margin for LEFT, or two thirds moved outward for RIGHT.
        val pX = when (type) {
            MultiTapView.Type.LEFT -> width * ONE_THIRD - textMarginHorizontal
            MultiTapView.Type.RIGHT -> width * TWO_THIRD + textMarginHorizontal
        }
        val pY = height * HALF + textMarginTop

        paint.alpha = getAlpha(animatedValue, maxAnimatedValue, drawAppearance)
        // The count placeholder is filled with the accumulated total, for example 20 after two
        // 10-second taps.
        val secondsStringCount = resources.expandTemplateToString(R.string.seconds_seek_count) {
                replaceTo("count", secondCount.toString())
            }

        val sign = when (type) {
            MultiTapView.Type.LEFT -> "-"
            MultiTapView.Type.RIGHT -> "+"
        }

        canvas.drawText(sign + secondsStringCount, pX, pY, paint)
    }

    private fun getAlpha(
        animatedValue: Int,
        maxAnimatedValue: Int,
        drawAppearance: Boolean
    ): Int {
        val startAlphaValue = (maxAnimatedValue * QUARTER).toInt()
        val endAlphaValue = (maxAnimatedValue * THREE_QUARTERS).toInt()
        // With maxAnimatedValue 100, the fade-in covers 0..25 and the fade-out covers 75..100. On
        // a repeated tap the fade-in runs from MAX_ALPHA to MAX_ALPHA, so the label stays fully
        // visible.
        return when (animatedValue) {
            in MIN_ALPHA..startAlphaValue ->
                extrapolate(
                    animatedValue.coerceIn(MIN_ALPHA, startAlphaValue),
                    if (drawAppearance) MIN_ALPHA else MAX_ALPHA,
                    MAX_ALPHA,
                    MIN_ALPHA,
                    startAlphaValue
                )
            in endAlphaValue..maxAnimatedValue ->
                extrapolate(
                    animatedValue.coerceIn(endAlphaValue, maxAnimatedValue),
                    MAX_ALPHA,
                    MIN_ALPHA,
                    endAlphaValue,
                    maxAnimatedValue
                )
            else -> MAX_ALPHA
        }
    }

}
