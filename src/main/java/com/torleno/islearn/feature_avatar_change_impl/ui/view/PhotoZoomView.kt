/*
 * Shows a photo behind a centered square crop area and lets the user pan it with one finger and
 * pinch-zoom it, then cuts that square out of the photo. Layout sizes from onMeasure and
 * onSizeChanged feed placeTheImage, which fits the image to cover the crop circle and builds the
 * shared mMatrix. Touch events then change that matrix, and fitToBounds pulls it back on finger
 * lift. The saved state keeps the offsets from the view centre, so a resized view can rebuild the
 * same framing. getCroppedBitmap maps the crop square back into bitmap pixels through the same
 * matrix.
 */
package com.torleno.islearn.feature_avatar_change_impl.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.values
import androidx.core.view.drawToBitmap

class PhotoZoomView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attributeSet, defStyle), View.OnTouchListener {

    /**
     * Zoom can reach at most twice the cover-fit scale computed in placeTheImage.
     */
    private val mMaxScale: Float
        get() = mMinScale * 2

    /**
     * Lazy, so the detector is built on first touch, after mScaleGestureListener (declared below)
     * has been initialised.
     */
    private val mScaleDetector: ScaleGestureDetector by lazy {
        ScaleGestureDetector(context, mScaleGestureListener)
    }
    private var mMatrix: Matrix = Matrix()
    private var mMatrixArray: FloatArray = FloatArray(MATRIX_ARRAY_SIZE)
    private var mLastPoint: PointF = PointF()
    private var mMode: Mode = Mode.NONE
    /**
     * Side of the crop square, set to 75% of the shorter view side.
     */
    private var mCircleDiameter = 0f

    private var mOriginalImageHeight = 0f
    private var mOriginalImageWidth = 0f
    private var mMinScale = 0f
    /**
     * Scale of the image that is applied now, relative to its intrinsic size; onScale and
     * restorePreviousState keep it in step with mMatrix.
     */
    private var mSavedScale = 0f
    private var mCurrentImageHeight = 0f
    private var mCurrentImageWidth = 0f
    /**
     * These four borders are view coordinates of the crop square that fitToBounds keeps covered.
     */
    private var mTopBorder = 0f
    private var mBottomBorder = 0f
    private var mLeftBorder = 0f
    private var mRightBorder = 0f
    var isNoNeedToApplySavedState = false
    private var mBitmap: Bitmap? = null
    var hasImage = false

    /**
     * Held from onRestoreInstanceState until the next placeTheImage applies it.
     */
    private var mSavedState: PhotoZoomViewState? = null

    private var mViewWidth = 0f
    private var mViewHeight = 0f

    private val mScaleGestureListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            var factor = detector.scaleFactor
            val origScale = mSavedScale
            // Example: saved 1.0, max 2.0, factor 2.5 gives 2.5, which is clamped to 2.0; factor
            // becomes 2.0 / 1.0 = 2.0, so the matrix grows only by the allowed step.
            mSavedScale *= factor
            // Clamp the accumulated scale and adjust the step so the matrix stays in range
            when {
                mSavedScale > mMaxScale -> {
                    mSavedScale = mMaxScale
                    factor = mMaxScale / origScale
                }
                mSavedScale < mMinScale -> {
                    mSavedScale = mMinScale
                    factor = mMinScale / origScale
                }
            }

            mCurrentImageWidth = mOriginalImageWidth * mSavedScale
            mCurrentImageHeight = mOriginalImageHeight * mSavedScale

            // Scaling about the pinch focus keeps the point under the fingers fixed.
            mMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            return true
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            return true
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // A clickable view consumes ACTION_DOWN in onTouchEvent, because onTouch returns false, so
        // the rest of the gesture still reaches onTouch.
        super.setClickable(true)
        setTouchable(true)
        // MATRIX scale type is needed for imageMatrix to take effect.
        scaleType = ImageView.ScaleType.MATRIX
        imageMatrix = mMatrix
    }

    override fun onSaveInstanceState(): Parcelable {
        val superSavedState = super.onSaveInstanceState()
        val savedState = PhotoZoomViewState(superSavedState).apply {
            isNoNeedToApply = isNoNeedToApplySavedState
            // True while either displayed side equals the circle, meaning the image is still at
            // the cover-fit scale from placeTheImage.
            hasDefaultScale = (mCurrentImageHeight == mCircleDiameter || mCurrentImageWidth == mCircleDiameter)
            transX = mMatrix.values()[Matrix.MTRANS_X]
            transY = mMatrix.values()[Matrix.MTRANS_Y]
            // Offsets of the image's top-left corner from the view centre, so the framing can be
            // rebuilt around the centre of a view with a different size.
            leftOffsetFromViewCenter = takeHalf(mViewWidth) - this.transX
            topOffsetFromViewCenter = takeHalf(mViewHeight) - this.transY
            circleDiameter = mCircleDiameter
            scale = mSavedScale
            width = mViewWidth
            height = mViewHeight
        }
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val savedState = state as? PhotoZoomViewState
        super.onRestoreInstanceState(savedState?.superState)
        mSavedState = savedState
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // onMeasure has already stored the new size, so placeTheImage sees it.
        placeTheImage()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val w = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        val h = MeasureSpec.getSize(heightMeasureSpec).toFloat()

        mViewWidth = w
        mViewHeight = h
    }

    /**
     * Example: view 400×800 gives circle 300; image 600×300 gives scaleX 0.5 and scaleY 1, so the
     * scale is 1 and the image shows at 600×300, shifted by (-100, 250); the borders are left 50,
     * right 350, top 250 and bottom 550.
     */
    fun placeTheImage() {
        mCircleDiameter = minOf(mViewWidth, mViewHeight) * PERCENT_OF_CIRCLE
        mOriginalImageWidth = if (drawable != null) drawable?.intrinsicWidth?.toFloat() ?: 0f else 0f
        mOriginalImageHeight = if (drawable != null) drawable?.intrinsicHeight?.toFloat() ?: 0f else 0f
        if (drawable != null && mOriginalImageWidth != 0f && mOriginalImageHeight != 0f) {

            val scaleX = mCircleDiameter / mOriginalImageWidth
            val scaleY = mCircleDiameter / mOriginalImageHeight

            // The larger ratio makes the shorter image side equal the circle, so the image covers
            // the whole square.
            mSavedScale = maxOf(scaleX, scaleY)
            mMinScale = scaleX.coerceAtLeast(scaleY)
            mCurrentImageWidth = mOriginalImageWidth * mSavedScale
            mCurrentImageHeight = mOriginalImageHeight * mSavedScale

            val redundantHeight = takeHalf(mViewHeight - mCurrentImageHeight)
            val redundantWidth = takeHalf(mViewWidth - mCurrentImageWidth)

            // Borders of the square that encloses the crop circle
            mTopBorder = takeHalf(mViewHeight - mCircleDiameter)
            mBottomBorder = mTopBorder + mCircleDiameter
            mLeftBorder = takeHalf(mViewWidth - mCircleDiameter)
            mRightBorder = mLeftBorder + mCircleDiameter


            mMatrix.apply {
                setScale(mSavedScale, mSavedScale)
                postTranslate(redundantWidth, redundantHeight)
            }

            // Runs after the default matrix is built so saved values can overwrite it.
            restorePreviousState()
            imageMatrix = mMatrix
        }
    }

    private fun restorePreviousState() {
        if (mSavedState != null &&
            mSavedState?.isNoNeedToApply == false &&
            (mSavedState?.height != mViewHeight || mSavedState?.width != mViewWidth)
        ) {
            val matrixArray = mMatrix.values()
            // Example: old circle 300 and new circle 600 give 2, which doubles both the saved
            // scale and the centre offsets.
            val scale = mCircleDiameter / (mSavedState?.circleDiameter ?: mCircleDiameter)
            // At default scale the fresh cover-fit scale from placeTheImage is kept and only the
            // translation is restored.
            if (mSavedState?.hasDefaultScale!!.not()) {
                val newScale = (mSavedState?.scale ?: 1f) * scale
                mSavedScale = newScale
                mCurrentImageWidth = mOriginalImageWidth * newScale
                mCurrentImageHeight = mOriginalImageHeight * newScale
                matrixArray[Matrix.MSCALE_X] = newScale
                matrixArray[Matrix.MSCALE_Y] = newScale
            }

            val redundantWidth = takeHalf(mViewWidth) - (mSavedState?.leftOffsetFromViewCenter ?: 0f) * scale
            val redundantHeight = takeHalf(mViewHeight) - (mSavedState?.topOffsetFromViewCenter ?: 0f) * scale

            matrixArray[Matrix.MTRANS_X] = redundantWidth
            matrixArray[Matrix.MTRANS_Y] = redundantHeight
            mMatrix.setValues(matrixArray)
        }
    }

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        var curr = PointF(event.x, event.y)

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mLastPoint.set(curr)
                mMode = Mode.MOVING

            }
            // After a second finger went down, mMode stays NONE, so panning pauses until the next
            // ACTION_DOWN.
            MotionEvent.ACTION_MOVE -> if (mMode != Mode.NONE) {
                val deltaX = curr.x - mLastPoint.x
                val deltaY = curr.y - mLastPoint.y
                mLastPoint.set(curr.x, curr.y)
                mMatrix.postTranslate(deltaX, deltaY)
            }
            MotionEvent.ACTION_UP -> {
                mMode = Mode.NONE
                fitToBounds()
            }
            MotionEvent.ACTION_POINTER_DOWN,
            MotionEvent.ACTION_POINTER_UP -> mMode = Mode.NONE
        }
        // Every event goes to the pinch detector as well, after the pan handling.
        mScaleDetector.onTouchEvent(event)
        imageMatrix = mMatrix

        // False lets the view's own onTouchEvent handle the event too.
        return false
    }

    // Moves the image back so that it fully covers the crop circle
    private fun fitToBounds() {
        mMatrixArray = mMatrix.values()
        val transX = mMatrixArray[Matrix.MTRANS_X]
        val transY = mMatrixArray[Matrix.MTRANS_Y]

        if ((transX + mCurrentImageWidth) < mRightBorder) {
            mMatrix.postTranslate(mRightBorder - transX - mCurrentImageWidth, 0f)

        } else if (transX > mLeftBorder) {
            mMatrix.postTranslate(mLeftBorder - transX, 0f)
        }

        if ((transY + mCurrentImageHeight) < mBottomBorder) {
            mMatrix.postTranslate(0f, mBottomBorder - transY - mCurrentImageHeight)
        } else if (transY > mTopBorder) {
            mMatrix.postTranslate(0f, mTopBorder - transY)
        }
    }

    /**
     * Passing false removes the listener, which stops all panning and zooming.
     */
    fun setTouchable(isTouchable: Boolean) {
        setOnTouchListener(
            if (isTouchable)
                this
            else
                null
        )
    }

    fun setPhotoBitmap(bitmap: Bitmap) {
        setImageBitmap(bitmap)
        mBitmap = bitmap
        hasImage = true
    }

    /**
     * Maps the crop square into bitmap pixels. Example: transX -100 and left border 50 give 150
     * view pixels, times the ratio 600 / 600, so x is 150; the side is circle / scale, clamped to
     * fit inside the bitmap.
     */
    fun getCroppedBitmap(): Bitmap {
        // With no bitmap set, the view's own rendering is used and both scale ratios are 0, so the
        // crop starts at its top-left corner.
        var croppedBitmap: Bitmap = mBitmap ?: drawToBitmap()
        try {
            val bitmapScaleX = mBitmap?.run { width / mCurrentImageWidth } ?: 0f
            val bitmapScaleY = mBitmap?.run { height / mCurrentImageHeight } ?: 0f
            val matrix = mMatrix

            val v = FloatArray(MATRIX_ARRAY_SIZE)
            matrix.getValues(v)

            // Top-left corner of the crop square in bitmap coordinates
            val x = (mLeftBorder - v[Matrix.MTRANS_X]).toInt() * bitmapScaleX
            val y = (mTopBorder - v[Matrix.MTRANS_Y]).toInt() * bitmapScaleY

            val sizeOfCircle = (mCircleDiameter / mSavedScale).toInt()

            val left = x.toInt().coerceIn(0, croppedBitmap.width - 1)
            val top = y.toInt().coerceIn(0, croppedBitmap.height - 1)
            val size = minOf(sizeOfCircle, croppedBitmap.width - left, croppedBitmap.height - top)
            croppedBitmap = Bitmap.createBitmap(croppedBitmap, left, top, size, size)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return croppedBitmap
    }

    companion object {
        private const val MATRIX_ARRAY_SIZE = 9
        private const val ZERO = 0f
        const val PERCENT_OF_CIRCLE = 0.75f
        private fun takeHalf(value: Float) = value / 2
    }

    enum class Mode {
        NONE, MOVING
    }
}
