/*
 * Draws three triangular arrows pointing toward the view's left or right edge, placed one after
 * another outward from a third of the width. The arrow progress 0..maxValue is split into
 * overlapping windows, 0..50, 25..75 and 50..100 for maxValue 100. Each arrow fades up toward full
 * opacity at the middle of its window and back down again, so the arrows light up in sequence. All
 * three share one Paint whose alpha is set just before each path is drawn. The paths are rebuilt
 * on every draw.
 */
package com.torleno.islearn.feature_video_player_impl.ui.videoplayer.view.multiTap

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.torleno.islearn.coreutils.extrapolate
import com.torleno.islearn.feature_video_player_impl.R

class SeekArrowDrawer(
    private val type: MultiTapView.Type,
    private val path1Triangle: Path,
    private val path2Triangle: Path,
    private val path3Triangle: Path,
    private val resources: Resources,
    private val paint: Paint,
    private val getWidth: () -> Int,
    private val getHeight: () -> Int
) {


    private val mArrowMargin =
        resources.getDimensionPixelSize(R.dimen.arrow_margin).toFloat()
    private val mArrowHeight =
        resources.getDimensionPixelSize(R.dimen.arrow_height).toFloat()


    companion object {
        private const val HALF = 0.5f
        private const val QUARTER = 0.25f
        private const val THREE_QUARTERS = 0.75f
        private const val ONE_THIRD = 0.33333334f
        private const val TWO_THIRD = 0.6666667f


        private const val MIN_ALPHA = 0
        private const val MAX_ALPHA = 255

    }

    /**
     * Emptied on each draw so an arrow outside its window, whose path is not rebuilt, paints
     * nothing.
     */
    private fun resetPaths() {
        path1Triangle.reset()
        path2Triangle.reset()
        path3Triangle.reset()
    }

    fun draw(
        canvas: Canvas,
        animatedArrowValue: Int,
        maxValue: Int
    ) {
        // Progress 0 means the animation is idle or the counter has just wrapped.
        if (animatedArrowValue == 0 || animatedArrowValue == maxValue) return
        resetPaths()

        // The sign decides the direction: the base is placed at pX - triangleHeight, so a positive
        // height puts the tip on the right and a negative one on the left.
        val triangleHeight = when (type) {
            MultiTapView.Type.LEFT -> -mArrowHeight
            MultiTapView.Type.RIGHT -> mArrowHeight
        }
        drawTriangle(
            canvas = canvas,
            animatedArrowValue = animatedArrowValue,
            triangleHeight = triangleHeight,
            minValue = 0,
            maxValue = (maxValue * HALF).toInt(),
            path = path1Triangle
        )


        val marginDirection = when (type) {
            MultiTapView.Type.LEFT -> -mArrowMargin
            MultiTapView.Type.RIGHT -> mArrowMargin
        }
        // Each step shifts by one arrow height plus the margin in the pointing direction, so the
        // arrows move toward the edge. For RIGHT with height 20 and margin 10, the second arrow
        // sits 30 pixels past the first and the third sits 60 pixels past it.
        val marginToCenter = triangleHeight + marginDirection
        drawTriangle(
            canvas = canvas,
            animatedArrowValue = animatedArrowValue,
            triangleHeight = triangleHeight,
            minValue = (maxValue * QUARTER).toInt(),
            maxValue = (maxValue * THREE_QUARTERS).toInt(),
            xOffset = marginToCenter,
            path = path2Triangle,
        )

        drawTriangle(
            canvas = canvas,
            animatedArrowValue = animatedArrowValue,
            triangleHeight = triangleHeight,
            minValue = (maxValue * HALF).toInt(),
            maxValue = maxValue,
            xOffset = marginToCenter + marginToCenter,
            path = path3Triangle
        )
    }

    private fun drawTriangle(
        canvas: Canvas,
        animatedArrowValue: Int,
        triangleHeight: Float,
        minValue: Int,
        maxValue: Int,
        xOffset: Float = 0f,
        path: Path
    ) {
        val pX = when (type) {
            MultiTapView.Type.LEFT -> getWidth() * ONE_THIRD
            MultiTapView.Type.RIGHT -> getWidth() * TWO_THIRD
        } + xOffset
        val pY = getHeight() * HALF
        // Alpha goes on the shared paint, so it must be set directly before this arrow's drawPath
        // and not earlier.
        setAlpha(animatedArrowValue, minValue, maxValue)

        // Outside the window the path stays empty after the reset, and drawPath below paints
        // nothing.
        if (animatedArrowValue in minValue..maxValue) {
            setTrianglePath(pX, pY, path, triangleHeight)
        }
        canvas.drawPath(
            path,
            paint
        )
    }


    private fun setTrianglePath(pX: Float, pY: Float, path: Path, triangleHeight: Float) {
        val arrowWidth =
            resources.getDimensionPixelSize(R.dimen.arrow_width)
        path.moveTo(pX, pY)
        // The base corners sit arrowWidth/2 above and below the centre line, at x pX -
        // triangleHeight.
        path.lineTo(pX - triangleHeight, pY - arrowWidth / 2f)
        path.lineTo(pX - triangleHeight, pY - arrowWidth / 2f + arrowWidth)
        path.lineTo(pX, pY)
        path.close()
    }

    private fun setAlpha(animatedArrowValue: Int, minValue: Int, maxValue: Int) {
        // For the window 25..75 the middle is 50. Alpha is mapped from MIN_ALPHA to MAX_ALPHA over
        // 25..50 and back over 50..75. Values outside 25..75 get MIN_ALPHA, so that arrow is
        // invisible.
        val middleValue = minValue + (maxValue - minValue) * HALF
        paint.alpha = when (animatedArrowValue) {
            in minValue..middleValue.toInt() ->
                extrapolate(
                    animatedArrowValue.coerceIn(minValue, middleValue.toInt()),
                    MIN_ALPHA,
                    MAX_ALPHA,
                    minValue,
                    middleValue.toInt()
                )
            in middleValue.toInt()..maxValue ->
                extrapolate(
                    animatedArrowValue.coerceIn(minValue, maxValue),
                    MAX_ALPHA,
                    MIN_ALPHA,
                    middleValue.toInt(),
                    maxValue
                )
            else -> MIN_ALPHA
        }
    }

}
