/*
 * Shows the seek label animation. Each show() call restarts a 1.2 s animator that runs from 0 to
 * 120, and every update stores the value and redraws through a TextAnimationDrawer whose direction
 * is fixed at construction from the styled attribute. Taps made before an animation finishes add
 * up, so the label grows by ten per tap.
 */
package com.torleno.islearn.feature_video_player_impl.ui.videoplayer.view.textAnimation

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import com.torleno.islearn.feature_video_player_impl.R

class TextAnimationView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : View(context, attrs) {

    enum class Type { LEFT, RIGHT }

    private val mTextPaint = Paint().apply {
        color = Color.WHITE
        textSize = resources.getDimensionPixelSize(R.dimen.seek_text_size).toFloat()
        textAlign = Paint.Align.CENTER
        flags = Paint.ANTI_ALIAS_FLAG
    }

    private lateinit var mTextAnimationDrawer: TextAnimationDrawer

    private var mAnimatedValue = 0
    private var mAnimator: ValueAnimator? = null
    private var mTapCount = 0
    private lateinit var mType: Type

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.TextAnimationView, 0, 0).apply {
            try {
                // An unset attribute reads as 0, so the default is RIGHT; every other value gives
                // LEFT.
                mType = when (getInteger(R.styleable.TextAnimationView_animationType, 0)) {
                    0 -> Type.RIGHT
                    else -> Type.LEFT
                }
                mTextAnimationDrawer = TextAnimationDrawer(mType, mTextPaint, this@TextAnimationView.resources)
            } finally {
                recycle()
            }
        }
    }

    fun show() {
        // Cancelling does not deliver the end value to the update listener, so the count is not
        // reset here. A quick second tap therefore shows the sum of both taps.
        mAnimator?.cancel()
        mTapCount++
        mAnimator = ValueAnimator
            .ofInt(0, MAX_ANIMATED_VALUE)
            .apply {
                duration = ANIMATION_DURATION
                interpolator = AccelerateInterpolator()
                addUpdateListener(::onAnimatedValuesUpdate)
            }
            .also { it?.start() }
    }

    private fun onAnimatedValuesUpdate(valueAnimator: ValueAnimator) {
        mAnimatedValue = valueAnimator.animatedValue as Int
        invalidate()
        // Reaching 120 ends a run of taps. The drawer skips that value, so clearing the count here
        // changes no visible label.
        if (mAnimatedValue == MAX_ANIMATED_VALUE) {
            mTapCount = 0
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mTextAnimationDrawer.draw(canvas, mAnimatedValue, MAX_ANIMATED_VALUE, width, height, mTapCount)
    }

    companion object {
        private const val ANIMATION_DURATION = 1200L
        private const val MAX_ANIMATED_VALUE = 120
    }
}
