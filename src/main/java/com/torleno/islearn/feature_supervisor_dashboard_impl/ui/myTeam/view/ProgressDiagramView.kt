/*
 * Draws a ring for a Progress value. updateProgress stores the value, refreshes the content
 * description and invalidates the view. onDraw then splits 360 degrees among the four counts in a
 * fixed order, clockwise from the top. initDimens sets the stroke width; until it runs, the paint
 * keeps Paint's default width of zero. Colors are read once, when the view is constructed.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.statistics.Progress
import com.torleno.islearn.coreui.R as CoreUiR

/**
 * The team's learning as a ring: completed, in progress, not passed and not started, each an arc
 * as long as its share. An empty team draws a grey ring.
 */
class ProgressDiagramView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : View(context, attrs, defStyle) {

    /**
     * Stroke style draws only the outline of each arc, which makes the shape a ring rather than
     * pie slices.
     */
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val mBounds = RectF()
    /**
     * Starts from Progress.default() so onDraw has a value before the first update.
     */
    private var mProgress: Progress = Progress.default()

    /**
     * Indexes match the order of parts in onDraw. Not started uses the same grey as an empty ring.
     */
    private val mColors = intArrayOf(
        context.color(CoreUiR.color.Icons_CourseList_Completed),
        context.color(CoreUiR.color.ProgressBar_Progress),
        context.color(CoreUiR.color.Icons_CourseList_Failed),
        EMPTY_COLOR,
    )

    /**
     * The ring's thickness follows the view's density.
     */
    fun initDimens() {
        mPaint.strokeWidth = resources.displayMetrics.density * STROKE_DP
    }

    fun updateProgress(progress: Progress) {
        mProgress = progress
        // Lists the four counts separated by slashes, in the drawing order.
        contentDescription = "${progress.completed}/${progress.inProgress}/${progress.notPassed}/${progress.notStarted}"
        invalidate()
    }

    val progress: Progress get() = mProgress

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The bounds are inset by half the stroke so the stroke stays inside the view. Taking the
        // smaller side keeps the ring circular, anchored at the top-left.
        val inset = mPaint.strokeWidth / 2
        val size = minOf(width, height).toFloat()
        mBounds.set(inset, inset, size - inset, size - inset)
        val parts = intArrayOf(mProgress.completed, mProgress.inProgress, mProgress.notPassed, mProgress.notStarted)
        val total = parts.sum()
        // With every count at zero no share can be computed, so a full grey ring is drawn instead.
        if (total == 0) {
            mPaint.color = EMPTY_COLOR
            canvas.drawArc(mBounds, 0f, FULL_CIRCLE, false, mPaint)
            return
        }
        var start = START_ANGLE
        parts.forEachIndexed { index, part ->
            if (part == 0) return@forEachIndexed
            // Computed in floats. For example, counts 3, 1, 0, 0 give a total of 4: completed
            // sweeps 270° from -90°, and in progress sweeps the remaining 90° from 180°.
            val sweep = FULL_CIRCLE * part / total
            mPaint.color = mColors[index]
            canvas.drawArc(mBounds, start, sweep, false, mPaint)
            start += sweep
        }
    }

    private companion object {
        const val STROKE_DP = 12f
        /**
         * Canvas angles start at three o'clock and grow clockwise, so -90° is the top of the ring.
         */
        const val START_ANGLE = -90f
        const val FULL_CIRCLE = 360f
        const val EMPTY_COLOR = 0xFFBDC1C6.toInt()
    }
}
