/*
 * Draws a small badge in one of two sizes on a solid rounded background: either a counter with
 * animated text or a plain dot. Type, size and colours are read from XML attributes in the
 * constructor. The child layout is inflated in onFinishInflate. All of it reaches the views only
 * in onAttachedToWindow. setCounter can be called at any time; before the binding exists it just
 * stores the trimmed text, and initView applies it later.
 */
package com.torleno.islearn.core_ui_kit.designSystem

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.core_ui_kit.databinding.ViewIndicatorComponentBinding
import com.torleno.islearn.coreui.extensions.color

class IndicatorComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    companion object {
        private const val TYPE_COUNTER = 0
        private const val TYPE_POINT = 1
        private const val SIZE_SMALL = 0
        private const val SIZE_MEDIUM = 1
        /**
         * Far larger than any height used here, so the corners round fully: a 6 or 12 dp square
         * becomes a circle and a wider counter becomes a pill.
         */
        private const val CIRCLE_CORNER_RADIUS = 1000f
    }

    private enum class Type { COUNTER, POINT }
    private enum class Size { MEDIUM, SMALL }

    /**
     * Size and type have no setters and only initAttrs writes them, so a view created without
     * attributes stays SMALL and COUNTER.
     */
    private var mSize = Size.SMALL
    private var mType = Type.COUNTER
    private var mCounter = ""
    private var mBackgroundColor = 0
    private var mTextColor = 0
    private var mBinding: ViewIndicatorComponentBinding? = null

    init {
        attrs?.run {
            context.obtainStyledAttributes(attrs, R.styleable.IndicatorComponent).apply {
                initAttrs()
                recycle()
            }
        }
    }

    /**
     * Runs only when the view is inflated from XML; a view built in code keeps a null binding, so
     * initView never runs and setCounter only records its value.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        this.setWillNotDraw(false)
        mBinding = ViewIndicatorComponentBinding
            .inflate(LayoutInflater.from(context), this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mBinding?.run { initView() }
    }

    fun setCounter(counter: String) {
        mCounter = counter.trim()
        mBinding?.run {
            this.counter.setText(mCounter)
            // Values of two or more characters, such as "12", get 3 dp of start and end padding so
            // the badge widens; "5" or an empty string gets none.
            val padding = if (mCounter.length > 1) 3.dp else 0
            root.setPaddingRelative(padding, root.paddingTop, padding, root.paddingBottom)
            requestLayout()
        }
    }

    private fun ViewIndicatorComponentBinding.initView() {
        counter.setInAnimation(context, com.torleno.islearn.coreui.R.anim.animation_slide_in_top)
        counter.setOutAnimation(context, com.torleno.islearn.coreui.R.anim.animation_slide_out_bottom)
        // The first value appears without the slide animation; only later changes slide in and
        // out.
        counter.setAnimateFirstView(false)
        setType()
        setSize()
        updateCounterView()
        // Applies the stored counter now that the views exist, since calls made before attach only
        // saved the value.
        setCounter(mCounter)
        setBackgroundColor()
    }

    private fun setType() {
        mBinding?.counter?.run {
            isVisible = mType == Type.COUNTER
        }
    }

    private fun setSize() {
        when (mType) {
            Type.COUNTER -> {
                // A counter sets only the height; its width is left to the layout and to the text
                // views' minWidth, which equals this height for each size.
                updateLayoutParams {
                    height = when (mSize) {
                        Size.MEDIUM -> 22.dp
                        Size.SMALL -> 18.dp
                    }
                }
                mBinding?.updateCounterView()
            }
            Type.POINT -> {
                updateLayoutParams {
                    width = when (mSize) {
                        Size.MEDIUM -> 12.dp
                        Size.SMALL -> 6.dp
                    }
                    // Uses the width assigned just above, so a dot is square: MEDIUM gives 12 by
                    // 12 dp, SMALL 6 by 6 dp.
                    height = width
                }
            }
        }
    }

    private fun setBackgroundColor() {
        background = GradientDrawable().apply {
            setColor(mBackgroundColor)
            cornerRadius = CIRCLE_CORNER_RADIUS
        }
    }

    private fun ViewIndicatorComponentBinding.updateCounterView() {
        listOf(text1, text2).forEach {
            it.minWidth = when (mSize) {
                Size.MEDIUM -> 22.dp
                Size.SMALL -> 18.dp
            }
            it.setTextColor(mTextColor)
            it.setTextAppearance(when (mSize) {
                Size.MEDIUM -> R.style.Headline_2
                Size.SMALL -> R.style.Caption_2
            })
        }
    }

    private fun TypedArray.initAttrs() {
        // Unknown attribute values fall back to COUNTER and SMALL instead of failing; missing
        // colour attributes fall back to the theme colours below.
        mType = when (getInt(R.styleable.IndicatorComponent_indicatorType, TYPE_COUNTER)) {
            TYPE_COUNTER -> Type.COUNTER
            TYPE_POINT -> Type.POINT
            else -> Type.COUNTER
        }
        mSize = when (getInt(R.styleable.IndicatorComponent_indicatorComponentSize, SIZE_SMALL)) {
            SIZE_SMALL -> Size.SMALL
            SIZE_MEDIUM -> Size.MEDIUM
            else -> Size.SMALL
        }
        mBackgroundColor = getColor(R.styleable.IndicatorComponent_solidColor, context.color(R.color.Accent_Indicator))
        mTextColor = getColor(R.styleable.IndicatorComponent_valueColor, context.color(R.color.Text_OnColorDefault))
    }
}
