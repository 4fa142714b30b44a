/*
 * Shows one image scaled through a matrix, so it can be pinch-zoomed, panned and double-tapped,
 * and reports these gestures to a GalleryOnTouchEventHandler. Every touch goes through onTouch,
 * which first feeds the scale detector. Only when no pinch is running does it update the pan state
 * and feed the gesture detector; then it pushes mMatrix to the view. placeTheImage resets the
 * matrix to a fit-and-center scale and records that scale as mDefaultScale. Pinches multiply
 * mSavedScale and the current image size, and panning reads the matrix translation to keep the
 * image edges within the view. setScreenMode decides whether double tap zooms and whether flings
 * are reported.
 */
package com.torleno.islearn.feature_image_viewer_impl.ui.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.values

import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_image_viewer_impl.presentation.GalleryState

import kotlin.math.abs

internal class GalleryZoomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), View.OnTouchListener {

    /**
     * The one matrix changed by every scale and pan step. It is handed to imageMatrix again after
     * each change so the view draws with it.
     */
    private var mMatrix = Matrix()

    /**
     * These hold the drawable's intrinsic size and that size times mSavedScale. The current size
     * decides which axes can be panned.
     */
    private var mOriginalImageWidth = 0f
    private var mOriginalImageHeight = 0f
    private var mCurrentImageWidth = 0f
    private var mCurrentImageHeight = 0f

    /**
     * The fit-to-view scale set by placeTheImage. A matrix X scale equal to it blocks panning, and
     * a scale at or below it on release re-centers the image.
     */
    private var mDefaultScale = 0f
    /**
     * The fit scale multiplied by every pinch factor since the last placeTheImage. For example, a
     * fit of 0.5 followed by factors 2 and 1.5 gives 1.5.
     */
    private var mSavedScale = 1f

    // Set while a pinch gesture is running; moves and taps are ignored meanwhile
    private var mIsScaling = false

    /**
     * Copied from the measure specs in onMeasure, so they are zero before the first measure pass.
     */
    private var mViewWidth = 0f
    private var mViewHeight = 0f

    /**
     * The left and top pan limits stay at zero, which are the view's own edges.
     */
    private var mLeftBorder = 0
    // Right and bottom borders are taken from the view size on first use
    private val mRightBorder: Int by uiLazy { mViewWidth.toInt() }
    private var mTopBorder = 0
    private val mBottomBorder: Int by uiLazy { mViewHeight.toInt() }

    /**
     * The last finger position applied to the matrix. It changes only when a pan step is accepted,
     * so the distance of a rejected step is added into the next one.
     */
    private var mLastPoint = PointF()
    /**
     * Set to MOVING on ACTION_DOWN and back to NONE on ACTION_UP. A second finger going down or up
     * also resets it, so panning stops until the next ACTION_DOWN.
     */
    private var mMode = Mode.NONE

    private var mTouchHandler: GalleryOnTouchEventHandler? = null

    /**
     * Created on first touch. Each onScale multiplies the current scale by the detector's
     * frame-to-frame factor around the view center, not around the pinch focus.
     */
    private val mScaleDetector: ScaleGestureDetector by uiLazy {
        ScaleGestureDetector(
            context,
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {

                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    mTouchHandler?.onScale()
                    val scaleFactor = detector.scaleFactor
                    setScale(scaleFactor, takeHalf(mViewWidth), takeHalf(mViewHeight))
                    return true
                }

                override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                    mIsScaling = true
                    return super.onScaleBegin(detector)
                }

                override fun onScaleEnd(detector: ScaleGestureDetector) {
                    mIsScaling = false
                    super.onScaleEnd(detector)
                }
            }
        )
    }

    private val mGestureDetector: GestureDetector by uiLazy {
        GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    mTouchHandler?.onDoubleTap()
                    // In ZOOM mode, each double tap multiplies the current scale by 1.5 about the
                    // view center, so repeated double taps keep zooming in. In other modes, a
                    // double tap restores the fitted placement.
                    if (mScreenMode == GalleryState.ScreenMode.ZOOM) {
                        setScale(DEFAULT_ZOOM_SCALE, takeHalf(mViewWidth), takeHalf(mViewHeight))
                    } else {
                        placeTheImage(drawable)
                    }
                    return true
                }

                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    mTouchHandler?.onClick()
                    return true
                }

                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    // Flings with a horizontal speed of 6000 px per second or less are not
                    // handled, and vertical speed is never checked.
                    if (abs(velocityX) <= MIN_FLING_VELOCITY) {
                        return false
                    }
                    // Only ZOOM mode reports the fling and restores the fitted placement. In other
                    // modes, returning false leaves the fling unconsumed.
                    return when (mScreenMode) {
                        GalleryState.ScreenMode.ZOOM -> {
                            mTouchHandler?.onFling(
                                when {
                                    velocityX < ZERO -> GalleryOnTouchEventHandler.FlingDirection.LEFT
                                    velocityX > ZERO -> GalleryOnTouchEventHandler.FlingDirection.RIGHT
                                    else -> GalleryOnTouchEventHandler.FlingDirection.LEFT
                                }
                            )
                            placeTheImage(drawable)
                            true
                        }
                        else -> false
                    }
                }
            }
        )
    }
    /**
     * Starts as GALLERY, where double tap re-fits the image and flings are ignored, until
     * setScreenMode changes it.
     */
    private var mScreenMode = GalleryState.ScreenMode.GALLERY

    /**
     * The view becomes its own touch listener and switches to MATRIX scale type, without which the
     * matrix would have no effect. This runs only when the view is inflated from a layout.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        super.setOnTouchListener(this)
        scaleType = ImageView.ScaleType.MATRIX
        imageMatrix = mMatrix
    }

    /**
     * Re-fits the image on every size change, using the size that onMeasure stored just before.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        placeTheImage(drawable)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mViewWidth = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        mViewHeight = MeasureSpec.getSize(heightMeasureSpec).toFloat()
    }

    /**
     * Always returns true, so the whole gesture stream is consumed here.
     */
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        val currentPoint = PointF(event.x, event.y)

        // The scale detector sees every event first, so mIsScaling is already current for the
        // event being handled.
        mScaleDetector.onTouchEvent(event)
        if (mIsScaling.not()) {
            when (event.actionMasked) {
                MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> mMode = Mode.NONE
                MotionEvent.ACTION_DOWN -> startMoving(currentPoint)
                MotionEvent.ACTION_MOVE -> executeMoving(currentPoint)
                MotionEvent.ACTION_UP -> finishMoving()
                else -> {}
            }
            mGestureDetector.onTouchEvent(event)
        }
        imageMatrix = mMatrix
        return true
    }

    fun initTouchHandler(handler: GalleryOnTouchEventHandler) {
        this.mTouchHandler = handler
    }

    fun setScreenMode(mode: GalleryState.ScreenMode) {
        this.mScreenMode = mode
    }

    /**
     * Only the bitmap of a BitmapDrawable is set on the view, but the fit is computed from the
     * intrinsic size of the drawable passed in.
     */
    fun setImage(drawable: Drawable?) {
        this.setImageBitmap((drawable as? BitmapDrawable)?.bitmap)
        placeTheImage(drawable)
        setImageMatrix(mMatrix)
    }

    /**
     * scaleFactor is relative: it multiplies both the existing matrix, around (scaleX, scaleY),
     * and mSavedScale. For example, a current width of 400 px with a factor of 1.5 becomes 600 px.
     * No bounds are applied here.
     */
    private fun setScale(scaleFactor: Float, scaleX: Float, scaleY: Float) {
        mSavedScale *= scaleFactor
        mCurrentImageWidth = mOriginalImageWidth * mSavedScale
        mCurrentImageHeight = mOriginalImageHeight * mSavedScale
        mMatrix.postScale(scaleFactor, scaleFactor, scaleX, scaleY)
    }

    private fun executeMoving(currentPoint: PointF) {
        if (mMode == Mode.NONE) {
            return
        }
        // At exactly the fitted scale the image is not panned. Because this is an exact float
        // comparison, any pinch away from that scale allows panning again.
        if (mMatrix.values()[Matrix.MSCALE_X] == mDefaultScale) {
            return
        }
        // Only an axis on which the scaled image is larger than the view can be panned.
        if (mCurrentImageHeight > mViewHeight && mCurrentImageWidth > mViewWidth) {
            // Both differences are computed before either step, because each accepted step
            // overwrites mLastPoint with both coordinates.
            val yDiff = currentPoint.y - mLastPoint.y
            val xDiff = currentPoint.x - mLastPoint.x

            performYMoving(currentPoint, yDiff)
            performXMoving(currentPoint, xDiff)

        } else if (mCurrentImageHeight > mViewHeight) {
            performYMoving(currentPoint, currentPoint.y - mLastPoint.y)
        } else if (mCurrentImageWidth > mViewWidth) {
            performXMoving(currentPoint, currentPoint.x - mLastPoint.x)
        }
    }

    /**
     * A step is rejected whole if it would bring the image's left edge to or past the left border,
     * or its right edge to or inside the right border. For example, a translation of -50 with dx
     * 60 gives 10, which is at least 0, so the step is skipped.
     */
    private fun performXMoving(currentPoint: PointF, dx: Float) {
        if (dx > ZERO) {
            if (mMatrix.values()[Matrix.MTRANS_X] + dx >= mLeftBorder) {
                return
            }
        } else if (dx < ZERO) {
            if (mMatrix.values()[Matrix.MTRANS_X] + dx + mCurrentImageWidth <= mRightBorder) {
                return
            }
        }
        mLastPoint.set(currentPoint.x, currentPoint.y)
        mMatrix.postTranslate(dx, ZERO)
    }

    /**
     * Applies the same rule as performXMoving to the vertical axis, using the top and bottom
     * borders.
     */
    private fun performYMoving(currentPoint: PointF, dy: Float) {
        if (dy > ZERO) {
            if (mMatrix.values()[Matrix.MTRANS_Y] + dy >= mTopBorder) {
                return
            }
        } else if (dy < ZERO) {
            if (mMatrix.values()[Matrix.MTRANS_Y] + dy + mCurrentImageHeight <= mBottomBorder) {
                return
            }
        }
        mLastPoint.set(currentPoint.x, currentPoint.y)
        mMatrix.postTranslate(ZERO, dy)
    }

    private fun finishMoving() {
        mMode = Mode.NONE
        // On release, a scale from 0 up to the fitted scale, meaning zoomed out or unchanged,
        // snaps back to the fitted, centered placement.
        if (mMatrix.values()[Matrix.MSCALE_X] in ZERO..mDefaultScale) {
            placeTheImage(drawable)
        }
    }

    private fun startMoving(currentPoint: PointF) {
        mMode = Mode.MOVING
        mLastPoint.set(currentPoint)
    }

    /**
     * Discards any zoom and pan. The scale is the smaller of the two view-to-image ratios, so the
     * whole image fits, and the leftover space is split evenly on both sides. For example, a
     * 1000x500 view with a 2000x2000 image gives ratios 0.5 and 0.25, so the scale is 0.25 and the
     * 500x500 image is shifted 250 px right.
     */
    private fun placeTheImage(drawable: Drawable?) {
        mOriginalImageWidth = drawable?.intrinsicWidth?.toFloat() ?: 0f
        mOriginalImageHeight = drawable?.intrinsicHeight?.toFloat() ?: 0f

        // With no drawable or a zero dimension, the matrix and scales are left as they were,
        // although the stored original size has already been set to zero.
        if (drawable == null || mOriginalImageWidth == ZERO || mOriginalImageHeight == ZERO) {
            return
        }
        val widthRatio: Float = mViewWidth / mOriginalImageWidth
        val heightRatio: Float = mViewHeight / mOriginalImageHeight
        val scale = minOf(widthRatio, heightRatio)

        mCurrentImageWidth = mOriginalImageWidth * scale
        mCurrentImageHeight = mOriginalImageHeight * scale

        mSavedScale = scale
        mDefaultScale = scale

        val redundantYSpace = (mViewHeight - mCurrentImageHeight)
        val redundantXSpace = (mViewWidth - mCurrentImageWidth)
        val centeringTop: Float = takeHalf(redundantYSpace)
        val centeringLeft: Float = takeHalf(redundantXSpace)

        mMatrix.setScale(scale, scale)
        mMatrix.postTranslate(centeringLeft, centeringTop)
        imageMatrix = mMatrix
    }

    private enum class Mode {
        NONE,
        MOVING,
    }

    private companion object {
        val ZERO = 0f
        val DEFAULT_ZOOM_SCALE = 1.5f
        val MIN_FLING_VELOCITY = 6000

        /**
         * Used for both the centering offsets and the view center passed to scaling.
         */
        fun takeHalf(value: Float) = value / 2f
    }
}
