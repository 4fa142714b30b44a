/*
 * Covers its area with a tinted overlay that has a rounded hole cut through it. setCorners() sets
 * the hole's radii, and updateEraseRect() sets its position from window coordinates. Each onDraw
 * renders the overlay into an offscreen bitmap, erases the hole there and copies the result onto
 * the view. show() and hide() fade the view, and hide() also removes the hole.
 */
package com.torleno.islearn.core_ui_kit.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.coreui.extensions.invisible
import com.torleno.islearn.coreui.extensions.visible

class SelectOverlayView @JvmOverloads constructor(
    context: Context,
    attribSet: AttributeSet? = null,
    attrIdStyle: Int = 0,
    attrIdRes: Int = 0
) : View(context, attribSet, attrIdStyle, attrIdRes) {

    data class Corners(
        val topStart: Int,
        val topEnd: Int,
        val bottomStart: Int,
        val bottomEnd: Int
    )

    private val mErasePainter by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.TRANSPARENT
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }

    private val mOverlayPainter by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = context.color(R.color.Overlay_Modal)
        }
    }

    private val mRectPath = Path()

    /**
     * Holds eight values as x/y radius pairs in Path.addRoundRect order: top-left, top-right,
     * bottom-right, bottom-left.
     */
    private var mCorners = FloatArray(RADII_COUNT)
    /**
     * An empty rect cuts no hole.
     */
    private var mClearRect: RectF = RectF(0f, 0f, 0f, 0f)

    override fun onFinishInflate() {
        super.onFinishInflate()

        // A clickable view consumes touches, including those inside the hole. This runs only when
        // the view is inflated from XML.
        isClickable = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawImpl(canvas)
    }

    fun setCorners(corners: Corners) {
        // Start is used as the left side and end as the right, and each corner gets equal x and y
        // radii.
        mCorners = floatArrayOf(
            corners.topStart.toFloat(), corners.topStart.toFloat(),
            corners.topEnd.toFloat(), corners.topEnd.toFloat(),
            corners.bottomEnd.toFloat(), corners.bottomEnd.toFloat(),
            corners.bottomStart.toFloat(), corners.bottomStart.toFloat()
        )
    }

    fun show() {
        visible()

        animate()
            .alpha(1f)
            .setDuration(ANIMATION_DURATION)
            .start()
    }

    fun hide() {
        animate()
            .alpha(0f)
            .setDuration(ANIMATION_DURATION)
            .withEndAction {
                mClearRect = RectF(0f, 0f, 0f, 0f)
                invisible()
            }
            .start()
    }

    fun updateEraseRect(rect: RectF) {
        val location = IntArray(2)
        getLocationInWindow(location)

        // Changes the caller's RectF in place to view-local coordinates; for example, left 100
        // with the view at window x 40 becomes 60.
        val clearRect = rect.apply {
            left -= location[0]
            right -= location[0]
            bottom -= location[1]
            top -= location[1]
        }
        mClearRect = clearRect
        invalidate()
    }

    private fun drawImpl(canvas: Canvas) {
        // Bitmap.createBitmap throws for a zero width or height.
        if (canvas.width <= 0 || canvas.height <= 0) return

        // Drawing into a separate bitmap keeps CLEAR from erasing what lies beneath the view.
        val canvasBitmap = Bitmap.createBitmap(
            canvas.width,
            canvas.height,
            Bitmap.Config.ARGB_8888
        )
        val bitmapCanvas = Canvas(canvasBitmap)

        bitmapCanvas.drawPaint(mOverlayPainter)

        // Cut the rounded hole out of the overlay
        mRectPath.reset()
        mRectPath.addRoundRect(mClearRect, mCorners, Path.Direction.CW)
        bitmapCanvas.drawPath(mRectPath, mErasePainter)

        canvas.drawBitmap(
            canvasBitmap,
            0f,
            0f,
            mOverlayPainter
        )
    }

    companion object {
        private const val ANIMATION_DURATION = 100L
        private const val RADII_COUNT = 8
    }
}
