package com.torleno.islearn.coreui.ui.view.blurView

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.torleno.islearn.coreui.R

/**
 * Shows, blurred, what the source view given to [setupWith] draws under this view's bounds, tinted
 * with the overlay colour and clipped to the border radius. It is drawn again when this view is
 * invalidated or the window scrolls.
 */
class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private var mSource: View? = null
    private var mAlgorithm: BlurAlgorithm? = null
    private var mBlurRadius = DEFAULT_BLUR_RADIUS
    private var mOverlayColor = Color.TRANSPARENT
    /**
     * x and y of each corner: left top, right top, right bottom, left bottom.
     */
    private val mBorderRadii = FloatArray(8)
    private var mBitmap: Bitmap? = null
    private var mIsCapturing = false
    private val mClip = Path()
    private val mLocation = IntArray(2)
    private val mSourceLocation = IntArray(2)
    private val mOnScroll = ViewTreeObserver.OnScrollChangedListener { invalidate() }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.BlurView, defStyle, 0)
        mOverlayColor = array.getColor(R.styleable.BlurView_blurOverlayColor, mOverlayColor)
        mBorderRadii.fill(array.getDimension(R.styleable.BlurView_borderRadius, 0f))
        setCorner(LEFT_TOP, array.getDimension(R.styleable.BlurView_borderRadiusLeftTop, mBorderRadii[LEFT_TOP]))
        setCorner(RIGHT_TOP, array.getDimension(R.styleable.BlurView_borderRadiusRightTop, mBorderRadii[RIGHT_TOP]))
        setCorner(RIGHT_BOTTOM, array.getDimension(R.styleable.BlurView_borderRadiusRightBottom, mBorderRadii[RIGHT_BOTTOM]))
        setCorner(LEFT_BOTTOM, array.getDimension(R.styleable.BlurView_borderRadiusLeftBottom, mBorderRadii[LEFT_BOTTOM]))
        array.recycle()
        setWillNotDraw(false)
    }

    /**
     * From now on, each frame of [source] is blurred with [algorithm].
     */
    fun setupWith(source: View, algorithm: BlurAlgorithm): BlurView {
        mSource?.viewTreeObserver?.removeOnScrollChangedListener(mOnScroll)
        mAlgorithm?.destroy()
        mSource = source
        mAlgorithm = algorithm
        if (isAttachedToWindow) source.viewTreeObserver.addOnScrollChangedListener(mOnScroll)
        invalidate()
        return this
    }

    fun setBlurRadius(radius: Float): BlurView {
        mBlurRadius = radius
        invalidate()
        return this
    }

    fun setOverlayColor(color: Int): BlurView {
        mOverlayColor = color
        invalidate()
        return this
    }

    fun setBorderRadius(radius: Float) {
        mBorderRadii.fill(radius)
        invalidate()
    }

    fun setBorderRadiusLeftTop(radius: Int) = setCorner(LEFT_TOP, radius.toFloat())

    fun setBorderRadiusRightTop(radius: Int) = setCorner(RIGHT_TOP, radius.toFloat())

    fun setBorderRadiusRightBottom(radius: Int) = setCorner(RIGHT_BOTTOM, radius.toFloat())

    fun setBorderRadiusLeftBottom(radius: Int) = setCorner(LEFT_BOTTOM, radius.toFloat())

    private fun setCorner(corner: Int, radius: Float) {
        mBorderRadii[corner] = radius
        mBorderRadii[corner + 1] = radius
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        // The source is drawn into the bitmap below and may hold this view: skip that pass
        if (mIsCapturing) return
        val source = mSource
        val algorithm = mAlgorithm
        if (source != null && algorithm != null && width > 0 && height > 0) {
            val bitmap = bitmapOfSize()
            getLocationInWindow(mLocation)
            source.getLocationInWindow(mSourceLocation)
            val capture = Canvas(bitmap)
            capture.drawColor(Color.TRANSPARENT, android.graphics.PorterDuff.Mode.CLEAR)
            capture.translate(
                (mSourceLocation[0] - mLocation[0]).toFloat(),
                (mSourceLocation[1] - mLocation[1]).toFloat()
            )
            mIsCapturing = true
            try {
                source.draw(capture)
            } finally {
                mIsCapturing = false
            }
            canvas.save()
            mClip.reset()
            mClip.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), mBorderRadii, Path.Direction.CW)
            canvas.clipPath(mClip)
            algorithm.draw(canvas, bitmap, mBlurRadius)
            canvas.drawColor(mOverlayColor)
            canvas.restore()
        }
        super.draw(canvas)
    }

    override fun onDetachedFromWindow() {
        mSource?.viewTreeObserver?.removeOnScrollChangedListener(mOnScroll)
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mSource?.viewTreeObserver?.addOnScrollChangedListener(mOnScroll)
    }

    private fun bitmapOfSize(): Bitmap =
        mBitmap?.takeIf { it.width == width && it.height == height }
            ?: Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { mBitmap = it }

    private companion object {
        const val DEFAULT_BLUR_RADIUS = 16f
        const val LEFT_TOP = 0
        const val RIGHT_TOP = 2
        const val RIGHT_BOTTOM = 4
        const val LEFT_BOTTOM = 6
    }
}
