/*
 * Draws a translucent fill over the whole view with a circular hole cut out, and shrinks that hole
 * from a maximum to a minimum radius around a point the caller gives. The init block reads the
 * radii and duration from styled attributes, falling back to the defaults. `animate` stores the
 * center and the end callback, then starts the collapse animator. Each animation frame sets
 * `mRadius` and invalidates, and `onDraw` rebuilds the circle path from it. Detaching the view
 * cancels the animator.
 */
package com.torleno.islearn.coreui.ui.view.onBoarding

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import com.torleno.islearn.coreui.R
import com.torleno.islearn.coreui.extensions.color

class CircleOnboardingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Written by the animator on each frame; it starts at 0, so the hole is empty until `animate`
     * runs.
     */
    private var mRadius: Float = 0F
    private var mMinRadius: Float = DEFAULT_MIN_RADIUS.toFloat()
    private var mMaxRadius: Float = DEFAULT_MAX_RADIUS.toFloat()
    private var mDuration: Long = DEFAULT_ANIMATION_DURATION.toLong()
    private val mShadowPaint: Paint
    private var mAnimator: ValueAnimator? = null
    private var mCenter: PointF = PointF(0F, 0F)
    private val mPath: Path = Path()
    private var mOnEndAnimation: () -> Unit = {}

    init {

        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CircleOnboardingView,
            0,
            0
        )


        try {
            // The defaults of 80 and 800 are passed as raw pixel counts, not dp, and apply only
            // when the attribute is absent.
            mMinRadius =
                array.getDimensionPixelSize(R.styleable.CircleOnboardingView_min_radius, DEFAULT_MIN_RADIUS).toFloat()
            mMaxRadius =
                array.getDimensionPixelSize(R.styleable.CircleOnboardingView_max_radius, DEFAULT_MAX_RADIUS).toFloat()
            mDuration =
                array.getInt(R.styleable.CircleOnboardingView_duration, DEFAULT_ANIMATION_DURATION).toLong()
        } finally {
            // Recycling inside `finally` returns the TypedArray even if a read throws.
            array.recycle()
        }

        mShadowPaint = Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            style = Paint.Style.FILL
            strokeCap = Paint.Cap.ROUND
            color = context.color(R.color.downloads_onboarding_fill)
            alpha = DEFAULT_ALPHA
        }
    }

    /**
     * This replaces any earlier center and callback, and `animateCollapse` cancels a running
     * animation, so a second call restarts the collapse from `mMaxRadius`.
     */
    fun animate(center: PointF, onEndAnimation: () -> Unit = {}) {
        mOnEndAnimation = onEndAnimation
        mCenter = center
        animateCollapse()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mPath.reset()
        mPath.addCircle(mCenter.x, mCenter.y, mRadius, Path.Direction.CW)
        // Clipping out the circle makes the following full-size rectangle cover everything except
        // the hole.
        canvas.clipOutPath(mPath)
        canvas.drawRect(0F, 0F, width.toFloat(), height.toFloat(), mShadowPaint)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mAnimator?.cancel()
    }

    private fun animateCollapse() {
        mAnimator?.cancel()
        ValueAnimator.ofFloat(mMaxRadius, mMinRadius).apply {
            duration = mDuration
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                mRadius = it.animatedValue as? Float ?: 0F
                invalidate()
                // The callback relies on a frame reporting exactly `mMinRadius`: with the
                // defaults, the final frame gives 800 + 1 × (80 − 800) = 80. A cancelled animation
                // delivers no such frame, so the callback does not run.
                if (mRadius == mMinRadius) {
                    mOnEndAnimation.invoke()
                }
            }
            // The animator is kept so that a later `animate` or a detach can cancel it.
            mAnimator = this
        }.start()
    }

    companion object {
        private const val DEFAULT_ANIMATION_DURATION = 1000
        private const val DEFAULT_MIN_RADIUS = 80
        private const val DEFAULT_MAX_RADIUS = 800
        private const val DEFAULT_ALPHA = 180
    }
}
