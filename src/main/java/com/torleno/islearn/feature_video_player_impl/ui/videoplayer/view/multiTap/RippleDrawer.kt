/*
 * Draws a black, partly transparent circle centred vertically on the left or right edge of the
 * view, so only half of it is visible. Over the 0..maxAnimatedValue progress, the radius grows in
 * the first fifth, holds, and shrinks in the last fifth. Alpha rises at the start and falls to
 * zero at the end. Both radius and alpha start from larger values when a run continues rather than
 * newly appears.
 */
package com.torleno.islearn.feature_video_player_impl.ui.videoplayer.view.multiTap

import android.graphics.Canvas
import android.graphics.Paint
import com.torleno.islearn.coreutils.extrapolate

internal class RippleDrawer(
    private val circlePaint: Paint,
    private val type: MultiTapView.Type
) {

    companion object {
        private const val HALF = 0.5f
        private const val QUARTER = 0.25f
        private const val TENTH = 0.1f
        private const val EIGHT_TENTH = 0.8f
        private const val NINE_TENTH = 0.9f
        private const val TWO_THIRD = 0.6666667f

        private const val MIN_ALPHA = 0
        private const val MAX_ALPHA = 68
        private const val MIDDLE_ALPHA = 51

        private const val START_REDUCTION_ANIMATED_VALUE_RADIUS = 80
        private const val END_ENLARGE_ANIMATED_VALUE_RADIUS = 20
    }

    fun draw(
        canvas: Canvas,
        animatedValue: Int,
        maxAnimatedValue: Int,
        drawAppearance: Boolean,
        height: Int,
        width: Int
    ) {
        // Nothing is drawn at the end value, which is also the state before the first show call.
        if (animatedValue == maxAnimatedValue) return

        circlePaint.alpha = getAlpha(animatedValue, maxAnimatedValue, drawAppearance)
        val radius = getRadius(
            animatedValue,
            maxAnimatedValue,
            drawAppearance,
            (width * TWO_THIRD).toInt()
        )
        canvas.drawCircle(
            getXPosition(type, width),
            height * HALF,
            radius, circlePaint
        )
    }


    private fun getRadius(
        animatedValue: Int,
        maxAnimatedValue: Int,
        drawAppearance: Boolean,
        maxRadius: Int
    ): Float {
        // For a fresh appearance, growth starts at a quarter of maxRadius, 50 of 200. Otherwise it
        // starts at 180, so a repeated tap barely changes the size.
        val startRadius =
            (maxRadius * if (drawAppearance) QUARTER else NINE_TENTH).toInt()
        // when takes the first matching range, so 20 counts as growth and 80 as shrinking. Here
        // MIN_ALPHA stands for progress 0. Shrinking ends at maxRadius * 0.8, which is 160 for
        // 200.
        return when (animatedValue) {
            // Enlarge
            in MIN_ALPHA..END_ENLARGE_ANIMATED_VALUE_RADIUS ->
                extrapolate(
                    animatedValue.coerceIn(MIN_ALPHA, END_ENLARGE_ANIMATED_VALUE_RADIUS),
                    startRadius,
                    maxRadius,
                    MIN_ALPHA,
                    END_ENLARGE_ANIMATED_VALUE_RADIUS
                )

            // Reduction
            in START_REDUCTION_ANIMATED_VALUE_RADIUS..maxAnimatedValue ->
                extrapolate(
                    animatedValue.coerceIn(START_REDUCTION_ANIMATED_VALUE_RADIUS, maxAnimatedValue),
                    maxRadius,
                    (maxRadius * EIGHT_TENTH).toInt(),
                    START_REDUCTION_ANIMATED_VALUE_RADIUS,
                    maxAnimatedValue
                )
            else -> maxRadius
        }.toFloat()
    }

    private fun getAlpha(
        animatedValue: Int,
        maxAnimatedValue: Int,
        drawAppearance: Boolean
    ): Int {
        // Alpha
        val startAlphaValue = (maxAnimatedValue * TENTH).toInt()
        // With maxAnimatedValue 100, alpha climbs over 0..10, holds MAX_ALPHA 68 up to 79, and
        // goes to MIN_ALPHA over 80..100.
        val endAlphaValue = (maxAnimatedValue * EIGHT_TENTH).toInt()
        // A repeated tap starts from 51 instead of 0, so the circle stays visible between taps.
        val minAlpha = if (drawAppearance) MIN_ALPHA else MIDDLE_ALPHA
        return when (animatedValue) {
            in MIN_ALPHA..startAlphaValue ->
                extrapolate(
                    animatedValue.coerceIn(MIN_ALPHA, startAlphaValue),
                    minAlpha,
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

    /**
     * LEFT centres the circle on x 0 and RIGHT on x width.
     */
    private fun getXPosition(type: MultiTapView.Type, width: Int) = when (type) {
        MultiTapView.Type.LEFT -> 0f
        MultiTapView.Type.RIGHT -> width.toFloat()
    }
}
