/*
 * Draws one frame of a floating seek label, such as "+30" or "-20". The owning view's animator
 * value decides how far the text has drifted sideways and up, and how opaque the shared paint is.
 */
package com.torleno.islearn.feature_video_player_impl.ui.videoplayer.view.textAnimation

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import com.torleno.islearn.coreutils.extrapolate
import com.torleno.islearn.feature_video_player_impl.R

internal class TextAnimationDrawer(
    private val type: TextAnimationView.Type,
    private val paint: Paint,
    private val resources: Resources
) {

    companion object {
        private const val X_OFFSET = 2f
        private const val Y_OFFSET = 0.6f
        private const val HALF = 0.5f
        private const val EIGHT_TENTH = 0.8f
        private const val MIN_ALPHA = 0
        private const val MAX_ALPHA = 255
        private const val MIN_SEEK_VALUE = 10
    }

    fun draw(canvas: Canvas, animatedValue: Int, maxAnimatedValue: Int, width: Int, height: Int, tapCount: Int) {
        // Nothing is drawn at the start value or the end value. So the label stays hidden before
        // the first animation and after one completes.
        if (animatedValue == 0 || animatedValue == maxAnimatedValue) {
            return
        }

        val direction = when (type) {
            TextAnimationView.Type.LEFT -> -1
            TextAnimationView.Type.RIGHT -> 1
        }
        // Example with width 1080 and maxAnimatedValue 120 at value 60: a LEFT label sits at x =
        // 540 - 120 = 420, and it rises 36 px above the dimen-offset centre line.
        val textXCoordinate = width / 2 + X_OFFSET * direction * animatedValue
        val textYCoordinate = height / 2 - Y_OFFSET * animatedValue + resources.getDimensionPixelSize(R.dimen.margin_top_animated_text)

        // With a max of 120, the fade-in phase is 0..60 and the fade-out phase is 96..120. Values
        // between them keep full alpha, and the when takes the first range that matches.
        val fadeInUntil = (HALF * maxAnimatedValue).toInt()
        val fadeOutSince = (EIGHT_TENTH * maxAnimatedValue).toInt()
        paint.alpha = when {
            animatedValue in 0..fadeInUntil -> extrapolate(animatedValue, MIN_ALPHA, MAX_ALPHA, 0, fadeInUntil)
            animatedValue in fadeOutSince..maxAnimatedValue -> extrapolate(animatedValue, MAX_ALPHA, MIN_ALPHA, fadeOutSince, maxAnimatedValue)
            else -> MAX_ALPHA
        }

        val markPivotSymbol = when (type) {
            TextAnimationView.Type.LEFT -> "-"
            TextAnimationView.Type.RIGHT -> "+"
        }
        val markPivotText = "$markPivotSymbol${tapCount * MIN_SEEK_VALUE}"

        canvas.drawText(markPivotText, textXCoordinate, textYCoordinate, paint)
    }
}
