/*
 * Draws a half-ring progress gauge: a track along the upper semicircle, a coloured arc that sweeps
 * clockwise from the track's left end in proportion to a percentage, and a centred label.
 * setProgress stores the value and then either starts an animation or clears it. The animation
 * steps the public angle field and redraws on every frame. onDraw reads progress, angle and two
 * rectangles that are computed once, from the first layout. In RTL the whole view is turned 180°
 * about its vertical axis.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Transformation
import com.torleno.islearn.coreui.R
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.coreui.extensions.dimen
import com.torleno.islearn.coreui.extensions.isRtl
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.coreutils.extensions.dp
import com.torleno.islearn.coreutils.extensions.toPercentString
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.Progress

internal class HalfProgressDiagram @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Bounding square of the circle whose upper half is drawn; it is null until the first layout,
     * and onDraw skips the arcs while it is null.
     */
    private var diagramRectangle: RectF? = null
    /**
     * Set together with diagramRectangle; drawText overwrites its bounds with the clip bounds and
     * then with the text bounds, so while drawing it serves as a reused Rect whose non-null value
     * shows that layout has run.
     */
    private var textRectangle: Rect? = null

    /**
     * Current sweep of the coloured arc in degrees, written by CircleAngleAnimation on each frame;
     * it keeps its value across Empty, so the next Fill animates from that value.
     */
    var angle = 0f
    private var progress: Progress? = null

    private val strokeWidth by uiLazy { 13.dp.toFloat() }

    private val progressFillPaint by uiLazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            this.strokeWidth = this@HalfProgressDiagram.strokeWidth
            color = context.color(R.color.Icons_CourseList_Completed)
        }
    }

    private val backgroundFillPaint by uiLazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            this.strokeWidth = this@HalfProgressDiagram.strokeWidth
            color = context.color(R.color.CourseCard_ProgressBar_Track)
        }
    }

    private val textPaint by uiLazy {
        Paint().apply {
            style = Paint.Style.FILL
            textSize = context.dimen(
                com.torleno.islearn.feature_supervisor_dashboard_ui.R.dimen.diagram_text_size
            ).toFloat()
            typeface = Typeface.DEFAULT_BOLD
            textAlign = Paint.Align.CENTER
            color = context.color(R.color.Page_H1)
            isAntiAlias = true
        }
    }

    /**
     * The rectangles and the RTL mirror need the measured size, so they are set here only if
     * layout is already valid; otherwise a one-shot listener sets them after the first layout and
     * then removes itself, so later size changes do not recompute them.
     */
    init {
        if (isLaidOut && !isLayoutRequested) {
            initRectangles()
            rotationY = if (resources.isRtl()) MIRROR_ROTATION else 0f
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    initRectangles()
                    rotationY = if (resources.isRtl()) MIRROR_ROTATION else 0f
                }
            })
        }
    }

    fun setProgress(progress: Progress) {
        this.progress = progress
        when (progress) {
            Progress.Empty -> {
                // Stops a running fill animation so it no longer changes angle; onDraw then shows
                // only the track and a dash.
                clearAnimation()
                invalidate()
            }
            is Progress.Fill -> {
                // Maps percent onto the 180° half circle and truncates: 50 gives 90, so the arc
                // reaches the top, and 33 gives 59.4, truncated to 59.
                val diameter = (START_ANGLE_POINT * progress.percent / MAX_PERCENT).toInt()
                // The animation captures the current angle as its start, so a new value set
                // mid-animation continues from where the arc currently is.
                val animation = CircleAngleAnimation(this, diameter)
                animation.duration = ANIMATION_DURATION
                this.startAnimation(animation)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        when (val prog = this.progress) {
            is Progress.Fill -> {
                if (diagramRectangle != null) {
                    // A start of 180° is the circle's left end, and a 180° clockwise sweep ends at
                    // its right end, which gives the upper semicircle track; the progress arc
                    // drawn next shares that start.
                    canvas.drawArc(
                        diagramRectangle!!,
                        START_ANGLE_POINT,
                        START_ANGLE_POINT,
                        false,
                        backgroundFillPaint
                    )
                    canvas.drawArc(
                        diagramRectangle!!,
                        START_ANGLE_POINT,
                        angle,
                        false,
                        progressFillPaint
                    )
                }
                if (textRectangle != null) {
                    drawText(canvas, prog.percent.toPercentString())
                }
            }

            Progress.Empty -> {
                if (diagramRectangle != null) {
                    canvas.drawArc(
                        diagramRectangle!!,
                        START_ANGLE_POINT,
                        START_ANGLE_POINT,
                        false,
                        backgroundFillPaint
                    )
                }
                if (textRectangle != null) {
                    drawText(canvas, "–")
                }
            }
            // Nothing is drawn before the first progress arrives.
            null -> Unit
        }
    }

    private fun drawText(canvas: Canvas, text: String) {
        textRectangle?.apply {
            canvas.getClipBounds(this)
            textPaint.getTextBounds(text, 0, text.length, textRectangle!!)
            val cleanWidth = (canvas.width / 2).toFloat()
            // Baseline that centres the glyphs vertically, since ascent is negative: with ascent
            // -30 and descent 8 the baseline sits 11 px below the middle.
            val cleanHeight = canvas.height / 2 - (textPaint.descent() + textPaint.ascent()) / 2
            // The view itself is mirrored in RTL, so mirror the text back to keep it readable
            if (resources.isRtl()) {
                // The flip pivots on the text's anchor point, so the text stays centred; the 1,1
                // scale in LTR leaves the canvas unchanged.
                canvas.scale(-1f, 1f, cleanWidth, cleanHeight)
            } else {
                canvas.scale(1f, 1f, cleanWidth, cleanHeight)
            }
            canvas.drawText(text, cleanWidth, cleanHeight, textPaint)
        }
    }

    private fun initRectangles() {
        val centerStroke = strokeWidth / 2f
        // The square's side is 1.1 times the height and it is centred horizontally, with its top
        // inset by half a stroke so the stroke is not clipped at the top. Its lower half extends
        // past the view's bottom and is never drawn. Example: height 100, width 300 and stroke 20
        // give left 95, right 205, top 10 and bottom 120, so the circle's centre is at y 65.
        val sizeDiagram = height * VIEW_HEIGHT_FACTOR
        val left = (width - sizeDiagram) / 2f
        val right = left + sizeDiagram
        val top = centerStroke
        val bottom = sizeDiagram + centerStroke
        // Text box inset by 1.5 strokes on each side, reaching from 3 strokes below the top down
        // to the circle's centre line.
        textRectangle = Rect(
            (left + (centerStroke * THIRD_MULTIPLE)).toInt(),
            (strokeWidth * THIRD_MULTIPLE).toInt(),
            (right - (centerStroke * THIRD_MULTIPLE)).toInt(),
            (sizeDiagram * HALF + centerStroke).toInt()
        )
        diagramRectangle = RectF(left, top, right, bottom)
    }

    private class CircleAngleAnimation(private val circle: HalfProgressDiagram, private val newAngle: Int) :
        Animation() {

        /**
         * Captured when the animation is created, which is the angle at the moment setProgress
         * runs.
         */
        private val oldAngle: Float = circle.angle

        override fun getInterpolator(): DecelerateInterpolator = DecelerateInterpolator()

        override fun applyTransformation(interpolatedTime: Float, transformation: Transformation) {
            // Linear blend of the start and target angles by the decelerated time fraction: going
            // from 20 to 90, a fraction of 0.5 gives 55.
            val angle = oldAngle + (newAngle - oldAngle) * interpolatedTime
            circle.angle = angle
            circle.invalidate()
        }
    }

    companion object {

        private const val ANIMATION_DURATION = 300L

        private const val START_ANGLE_POINT = 180f
        private const val MIRROR_ROTATION = 180f
        private const val MAX_PERCENT = 100
        private const val THIRD_MULTIPLE = 3
        private const val HALF = 0.5
        private const val VIEW_HEIGHT_FACTOR = 1.1f
    }
}
