/*
 * Draws the same translucent fill with a rounded-rectangle hole at bounds the caller gives.
 * `animate` sets the bounds, fades the fill in from alpha 0 to 180 over 600 ms, and then calls the
 * callback. `setValue` moves the hole at once without changing alpha. `mIsAnimated` prevents fades
 * from overlapping, and it is cleared when a fade ends or the view detaches.
 */
package com.torleno.islearn.coreui.ui.view.onBoarding

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import com.torleno.islearn.coreui.R
import com.torleno.islearn.coreui.extensions.color

class RectangleOnboardingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * These hole bounds, in view pixels, are shared by `animate`, `setValue` and `onDraw`.
     */
    private var mBottom: Float = 0F
    private var mRight: Float = 0F
    private var mLeft: Float = 0F
    private var mTop: Float = 0F
    private var mIsAnimated: Boolean = false
    /**
     * The dimen is looked up on every access, so every `onDraw` reads it again; it serves as both
     * the x and y corner radius.
     */
    private val mRadius: Float
        get() = resources.getDimensionPixelSize(R.dimen.rectangle_onboarding_radius).toFloat()
    private val mShadowPaint: Paint
    private var mAnimator: ValueAnimator? = null
    private val mPath: Path = Path()
    private var mOnEndAnimation: () -> Unit = {}

    init {
        mShadowPaint = Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            style = Paint.Style.FILL
            strokeCap = Paint.Cap.ROUND
            color = context.color(R.color.downloads_onboarding_fill)
            alpha = DEFAULT_ALPHA
        }
    }

    /**
     * While a fade is running, the bounds and callback are still replaced but no new fade starts,
     * so the running fade calls the newest callback.
     */
    fun animate(left: Float, top: Float, right: Float, bottom: Float, onEndAnimation: () -> Unit) {
        mOnEndAnimation = onEndAnimation
        mLeft = left
        mTop = top
        mRight = right
        mBottom = bottom

        animateBackgroundAlpha()
    }

    /**
     * Before any `animate`, the paint still has alpha 180, so the hole appears over a fully shown
     * fill.
     */
    fun setValue(left: Float, top: Float, right: Float, bottom: Float){
        mLeft = left
        mTop = top
        mRight = right
        mBottom = bottom
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mPath.reset()
        mPath.addRoundRect(mLeft, mTop, mRight, mBottom, mRadius, mRadius, Path.Direction.CW)
        canvas.clipOutPath(mPath)
        canvas.drawRect(0F, 0F, width.toFloat(), height.toFloat(), mShadowPaint)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mAnimator?.cancel()
        // Clearing the flag lets `animate` start a fresh fade after the view reattaches.
        mIsAnimated = false
    }

    private fun animateBackgroundAlpha() {
        if (mIsAnimated) return
        mIsAnimated = true
        ValueAnimator.ofInt(MIN_ALPHA_VALUE, DEFAULT_ALPHA).apply {
            duration = DEFAULT_ANIMATION_DURATION
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                // A non-Int value falls back to full alpha, which also ends the fade.
                val value = (it.animatedValue as? Int) ?: DEFAULT_ALPHA
                mShadowPaint.alpha = value
                // The last frame of the Int animator yields exactly 180. The flag is cleared
                // before the callback, so the callback may call `animate` again.
                if (value == DEFAULT_ALPHA) {
                    mIsAnimated = false
                    mOnEndAnimation.invoke()
                }
                invalidate()
            }
            mAnimator = this
        }.start()
    }

    companion object {
        private const val DEFAULT_ANIMATION_DURATION = 600L
        private const val DEFAULT_ALPHA = 180
        private const val MIN_ALPHA_VALUE = 0
    }
}
