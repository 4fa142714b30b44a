/*
 * Shows double-tap seek feedback on one side of the view: a black half-circle ripple at the edge,
 * three arrows that fade in turn toward that edge, and a signed seconds label. Each show call adds
 * seconds to a running total and restarts a one-second linear animation from 0 to 100. Every
 * animator update advances the ripple and text progress and a separate arrow counter, then
 * invalidates. onDraw passes these values to RippleDrawer, SeekArrowDrawer and TextDrawer. The
 * total resets when the animation reaches 100.
 */
package com.torleno.islearn.feature_video_player_impl.ui.videoplayer.view.multiTap

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.torleno.islearn.feature_video_player_impl.R

class MultiTapView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    enum class Type {
        LEFT,
        RIGHT
    }

    companion object {
        private const val ANIMATION_DURATION = 1000L
        private const val MAX_ANIMATED_VALUE = 100
    }

    private val mPath1Triangle = Path()
    private val mPath2Triangle = Path()
    private val mPath3Triangle = Path()
    private val mCirclePaint: Paint
    private val mSeekArrowPaint: Paint
    private val mTextPaint: Paint
    private var mAnimator: ValueAnimator? = null
    /**
     * Starting at the end value keeps the ripple and text hidden until the first show call.
     */
    private var mAnimatedValue: Int = MAX_ANIMATED_VALUE
    /**
     * Counts animator updates rather than elapsed time, so arrow speed follows the frame rate; 0
     * draws no arrows.
     */
    private var mAnimatedArrowValue: Int = 0
    private var mSecondCount: Int = 0
    private lateinit var mType: Type
    /**
     * True only for the first tap of a run, so the drawers grow and fade in from nothing instead
     * of continuing from a visible state.
     */
    private var mDrawAppearance: Boolean = true // show or hide

    private val mRippleDrawer: RippleDrawer
    private val mSeekArrowDrawer: SeekArrowDrawer
    private val mTextDrawer: TextDrawer


    init {
        mCirclePaint = Paint()
            .apply {
                flags = Paint.ANTI_ALIAS_FLAG
                color = Color.BLACK
            }
        mSeekArrowPaint = Paint()
            .apply {
                flags = Paint.ANTI_ALIAS_FLAG
                color = Color.WHITE
                pathEffect = CornerPathEffect(
                    resources.getDimensionPixelSize(R.dimen.corner_arrow_radius).toFloat()
                )
            }
        mTextPaint = Paint()
            .apply {
                flags = Paint.ANTI_ALIAS_FLAG
                color = Color.WHITE
                textSize = resources.getDimensionPixelSize(R.dimen.seek_text_size).toFloat()
                textAlign = Paint.Align.CENTER
            }
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MultiTapSeekGestureView,
            0,
            0
        )
        try {
            // A missing attribute reads as 0, which selects RIGHT; any other value selects LEFT.
            val typeIndex = typedArray.getInteger(R.styleable.MultiTapSeekGestureView_type, 0)
            mType = when (typeIndex) {
                0 -> Type.RIGHT
                else -> Type.LEFT
            }


            mRippleDrawer = RippleDrawer(mCirclePaint, mType)
            mSeekArrowDrawer = SeekArrowDrawer(
                mType,
                mPath1Triangle,
                mPath2Triangle,
                mPath3Triangle,
                resources,
                mSeekArrowPaint,
                { width },
                { height }
            )
            mTextDrawer = TextDrawer(mTextPaint, resources, MAX_ANIMATED_VALUE, mType)

        } finally {
            typedArray.recycle()
        }
    }

    fun show(secondsCount: Int) {
        // Read before adding, so a tap made while a total is still showing does not restart the
        // appearance phase.
        mDrawAppearance = mSecondCount == 0
        mSecondCount += secondsCount
        // The new animator starts again from 0 while mSecondCount keeps the accumulated total, so
        // two taps of 10 show 20.
        mAnimator?.cancel()
        mAnimator =
            ValueAnimator.ofInt(0, MAX_ANIMATED_VALUE)
                .apply {
                    duration = ANIMATION_DURATION
                    interpolator = LinearInterpolator()
                    addUpdateListener { onAnimatedValuesUpdate(it) }
                    start()
                }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Arrows are painted first, then the ripple circle over them, then the text on top.
        mSeekArrowDrawer.draw(canvas, mAnimatedArrowValue, MAX_ANIMATED_VALUE)
        mRippleDrawer.draw(
            canvas,
            mAnimatedValue,
            MAX_ANIMATED_VALUE,
            mDrawAppearance,
            height,
            width
        )
        mTextDrawer.draw(
            canvas,
            mAnimatedValue,
            mSecondCount,
            width,
            height,
            mDrawAppearance
        )
    }

    private fun onAnimatedValuesUpdate(valueAnimator: ValueAnimator) {
        mAnimatedArrowValue =
            if (mAnimatedArrowValue == MAX_ANIMATED_VALUE - 1) 0 else mAnimatedArrowValue + 1
        mAnimatedValue = valueAnimator.animatedValue as Int
        invalidate()
        // After the final frame both counters return to 0, so the next show begins a fresh run
        // with drawAppearance true.
        if (mAnimatedValue == MAX_ANIMATED_VALUE) {
            mSecondCount = 0
            mAnimatedArrowValue = 0
        }
    }
}
