/*
 * Draws a moving shimmer over a skeleton placeholder shape. start() runs an endlessly reversing
 * linear animation, and each step builds a horizontal three-stop gradient from the current bounds
 * and invalidates the host view. draw() paints that gradient over the whole canvas once and then
 * clears it. stop() cancels the animation and drops any pending gradient, so start() must be
 * called again to resume.
 */
package com.torleno.islearn.core_ui_kit.view

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.LinearInterpolator

import com.torleno.islearn.coreui.R

class PlaceholderDrawable(
    val view: View,
) : GradientDrawable() {

    private var mGradient: LinearGradient? = null

    private val mColors: IntArray = intArrayOf(
        view.context.getColor(R.color.Skeleton_GradientColor1),
        view.context.getColor(R.color.Skeleton_GradientColor2),
        view.context.getColor(R.color.Skeleton_GradientColor1)
    )

    private var mAnimator: ValueAnimator? = null

    /**
     * Built fresh on each read, so every draw gets a new Paint carrying the current gradient.
     */
    private val mPaint: Paint
        get() {
            val paint = Paint()
            paint.isDither = true
            paint.shader = mGradient
            paint.flags = Paint.ANTI_ALIAS_FLAG
            return paint
        }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        val paint = mPaint
        paint.shader = mGradient
        if (paint.shader != null) {
            canvas.drawPaint(paint)
        }

        // Consumes the gradient, so a redraw not preceded by an animation update shows only the
        // base drawable.
        mGradient = null
    }

    fun start() {
        val animator = ValueAnimator.ofInt(0, ANIMATION_OFFSET)
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.REVERSE
        animator.interpolator = LinearInterpolator()
        animator.duration = DURATION

        animator.addUpdateListener { animation ->
            val value = (animation.animatedValue as Int).toFloat()
            val width = bounds.width().toFloat()
            // The middle colour lands at x = value; with width 300 and value 150 the gradient
            // spans -150 to 450, so the highlight slides from 0 to 150 px and back.
            mGradient = LinearGradient(
                value - width,
                0f,
                width + value,
                0f,
                mColors,
                null,
                Shader.TileMode.CLAMP
            )
            view.invalidate()
        }
        animator.start()
        this.mAnimator = animator
    }

    fun stop() {
        mAnimator?.cancel()
        mAnimator = null
        mGradient = null
    }

    companion object {
        private const val ANIMATION_OFFSET = 150
        private const val DURATION = 950L
    }
}
