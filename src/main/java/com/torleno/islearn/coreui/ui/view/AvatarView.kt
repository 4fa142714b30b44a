/*
 * Renders a round avatar. A child image view from the binding shows a picture through an optional
 * IImageLoader, while onDraw paints an oval and the name's initials beneath it. update picks a
 * deleted, no-URL or URL case and sets mIsDefaultAvatar, mInitials and the border foreground.
 * drawImpl reads those fields on every draw. With a null loader, no image is loaded or cleared.
 */
package com.torleno.islearn.coreui.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torleno.islearn.coreui.R
import com.torleno.islearn.coreui.databinding.ViewAvatarViewBinding
import com.torleno.islearn.coreui.extensions.drawable
import com.torleno.islearn.coreutils.uiLazy
import kotlin.math.roundToInt

class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Sentinel for an absent defaultColor attribute, which makes the background color come
         * from the initials.
         */
        private const val MULTICOLOR: Int = -1

        private const val DEFAULT_BACKGROUND_SATURATION = 0.42f
        private const val DEFAULT_BACKGROUND_VALUE = 0.72f

        private const val NAME_HEIGHT_FACTOR = 0.4f
        private const val TEXT_Y_OFFSET = -0.4f

        private const val DEFAULT_TEXT = "A"
    }

    private var mInitials: String = DEFAULT_TEXT

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    private var mTextWidth = mTextPaint.measureText(mInitials) * 0.5f
    private var mTextBaseLineHeight = mTextPaint.fontMetrics.ascent * TEXT_Y_OFFSET

    private val mBackgroundRect = RectF()
    private val mBackgroundHSVColor = FloatArray(3)

    private var mIsDefaultAvatar: Boolean = true
    private var mDefaultColor: Int = MULTICOLOR

    private lateinit var mBinding: ViewAvatarViewBinding

    private var imageLoader: IImageLoader? = null

    fun setImageLoader(imageLoader: IImageLoader?) {
        this.imageLoader = imageLoader
    }

    init {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.AvatarView)
            mDefaultColor = ta.getColor(R.styleable.AvatarView_defaultColor, MULTICOLOR)
            ta.recycle()
        }
        // The binding is created here, so a view made in code has it as well as an inflated
        // one. update reads it whenever imageLoader is non-null.
        mBinding = ViewAvatarViewBinding.inflate(LayoutInflater.from(context), this, true)
        // ViewGroups skip onDraw by default, so without this the oval and initials would never be
        // drawn.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Children and the foreground are drawn after onDraw, so a loaded image and its border
        // cover the oval and initials.
        drawImpl(canvas)
    }

    data class State(
        val url: String?,
        val name: String,
        val isDeleted: Boolean = false
    ) {
        /**
         * Example: " Ann Lee " gives "A" and then "L" from the text after the first space, so
         * "AL"; "Ann" gives "A" because substringAfter returns the empty default.
         */
        val initials: String? by uiLazy {
            if (name.isBlank()) {
                return@uiLazy null
            }

            val t = name.trim()
            val initial1 = t.firstOrNull() ?: return@uiLazy null

            val t2 = t.substringAfter(" ", "").trim()
            val initial2 = t2.firstOrNull() ?: ""

            return@uiLazy initial1.toString() + initial2
        }
    }

    fun update(
        url: String?,
        name: String,
        isDeleted: Boolean = false,
        onLoadFailed: () -> Unit = {}
    ) {
        update(State(url, name, isDeleted), onLoadFailed)
    }

    fun update(
        state: State,
        onLoadFailed: () -> Unit = {}
    ) {
        // This is true only for a live user with no URL; otherwise drawImpl makes its paints
        // transparent and the child image shows alone.
        mIsDefaultAvatar = !state.isDeleted && state.url.isNullOrBlank()

        when {
            state.isDeleted -> {
                foreground = null

                imageLoader?.load(
                    R.drawable.ic_avatar_default,
                    mBinding.placeForAvatar
                )

                invalidate()
            }

            state.url.isNullOrBlank() -> {
                // The child is cleared so the initials drawn beneath it can show.
                imageLoader?.clear(mBinding.placeForAvatar)

                drawDefaultAvatar(state)
            }

            else -> {
                foreground = context.drawable(R.drawable.background_avatar_border)

                imageLoader?.load(
                    state.url,
                    mBinding.placeForAvatar,
                    onError = {
                        onLoadFailed()
                        drawDefaultAvatar(state)
                    }
                )
            }
        }
    }

    private fun drawDefaultAvatar(state: State) {
        mIsDefaultAvatar = true
        // A blank name keeps the previous initials, which start as DEFAULT_TEXT.
        mInitials = state.initials ?: mInitials
        foreground = null
        invalidate()
    }

    private fun drawImpl(canvas: Canvas) {
        val centerX = (width * 0.5f).roundToInt()
        val centerY = (height * 0.5f).roundToInt()

        // Example: a 100 px tall view gets 40 px text. The ascent is negative, so times -0.4 it
        // pushes the baseline below center and roughly centers the glyphs.
        mTextPaint.textSize = height * NAME_HEIGHT_FACTOR
        mTextWidth = mTextPaint.measureText(mInitials)
        mTextBaseLineHeight = mTextPaint.fontMetrics.ascent * TEXT_Y_OFFSET

        // Left and top stay 0 from the RectF constructor, so the oval fills the view.
        mBackgroundRect.right = width.toFloat()
        mBackgroundRect.bottom = height.toFloat()

        if (mIsDefaultAvatar) {
            prepareCanvas()
        } else {
            clearCanvas()
        }

        canvas.drawOval(mBackgroundRect, mPaint)
        canvas.drawText(
            mInitials,
            centerX - mTextWidth / 2,
            centerY + mTextBaseLineHeight,
            mTextPaint
        )
    }

    private fun prepareCanvas() {
        // Background hue is derived from a hash of the initials
        var hash = 0

        // (hash shl 5) - hash is 31 * hash, so each step gives 32 * hash + code. For "AL": 65,
        // then 2156, and 2156 % 360 = 356 as the hue.
        for (ch in mInitials) hash += ch.code + ((hash shl 5) - hash)

        mBackgroundHSVColor[0] =  hash % 360f
        mBackgroundHSVColor[1] = DEFAULT_BACKGROUND_SATURATION
        mBackgroundHSVColor[2] = DEFAULT_BACKGROUND_VALUE

        // A defaultColor attribute gives every default avatar that one color instead of the hue.
        mPaint.color = if (mDefaultColor == MULTICOLOR) {
            Color.HSVToColor(mBackgroundHSVColor)
        } else {
            mDefaultColor
        }

        mTextPaint.color = Color.WHITE
    }

    private fun clearCanvas() {
        mPaint.color = Color.TRANSPARENT
        mTextPaint.color = Color.TRANSPARENT
    }
}
