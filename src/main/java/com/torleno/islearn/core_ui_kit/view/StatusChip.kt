/*
 * Shows a text label inside a card whose background defaults to the text color at low alpha. The
 * constructor reads XML attributes for text color, background, text, style, text appearance and
 * line count. The child layout is inflated only in onFinishInflate. Each setter stores its value
 * and then, if the binding exists, reapplies the whole state through init.
 */
package com.torleno.islearn.core_ui_kit.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.core_ui_kit.databinding.ViewStatusChipBinding

class StatusChip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    enum class TextStyle {
        BOLD, NORMAL
    }

    /**
     * Alphas are out of 255: with the default black, the background becomes 0x1E000000 and the
     * text is drawn at alpha 0xC8.
     */
    companion object {
        private const val NOT_INIT_APPEARANCE = -1
        private const val BACKGROUND_ALPHA = 30
        private const val TEXT_ALPHA = 200
    }

    /**
     * Null until onFinishInflate; before that, setters only record their values for the later
     * init.
     */
    private var mBinding: ViewStatusChipBinding? = null
    private var mTextColor = ContextCompat.getColor(context, android.R.color.black)
    /**
     * Derived once from the starting text color; setColor changes only the text color, not this
     * background.
     */
    private var mBackgroundColor = ColorUtils.setAlphaComponent(mTextColor, BACKGROUND_ALPHA)
    private var mText: String = ""
    private var mTextStyle = TextStyle.NORMAL
    private var mTextAppearance: Int = NOT_INIT_APPEARANCE
    /**
     * -1 means no line limit was given, leaving the TextView's own maxLines in place.
     */
    private var mMaxLines: Int = -1

    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(
                attrs,
                R.styleable.StatusChip
            )
            mTextColor = array.getColor(
                R.styleable.StatusChip_textColor,
                mTextColor
            )
            mBackgroundColor = array.getColor(
                R.styleable.StatusChip_bgColor,
                mBackgroundColor
            )
            mText = array.getString(R.styleable.StatusChip_text) ?: mText
            // Attribute value 0 maps to NORMAL and 1 to BOLD; any other number falls back to
            // NORMAL.
            mTextStyle = when (array.getInt(R.styleable.StatusChip_textStyle, 0)) {
                0 -> TextStyle.NORMAL
                1 -> TextStyle.BOLD
                else -> TextStyle.NORMAL
            }
            mTextAppearance = array.getResourceId(
                R.styleable.StatusChip_textAppearance,
                NOT_INIT_APPEARANCE
            )
            mMaxLines = array.getInt(
                R.styleable.StatusChip_lines,
                mMaxLines
            )
            array.recycle()
        }

        // FrameLayout skips its own drawing by default; this turns drawing on.
        setWillNotDraw(false)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        mBinding = ViewStatusChipBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding?.run(::init)
    }

    fun setText(stringRes: Int) {
        mText = context.getString(stringRes)
        mBinding?.run(::init)
    }

    fun setColor(colorRes: Int) {
        mTextColor = context.getColor(colorRes)
        mBinding?.run(::init)
    }

    fun setTextStyle(style: TextStyle) {
        mTextStyle = style
        mBinding?.run(::init)
    }

    private fun init(binding: ViewStatusChipBinding) = with(binding) {
        textView.setTextColor(ColorUtils.setAlphaComponent(mTextColor, TEXT_ALPHA))
        textView.text = mText
        textView.typeface = when (mTextStyle) {
            TextStyle.NORMAL -> Typeface.create("sans-serif", Typeface.NORMAL)
            // BOLD uses a medium-weight font family at normal style rather than a synthesized
            // bold.
            TextStyle.BOLD -> Typeface.create("sans-serif-medium", Typeface.NORMAL)
        }
        // Applied after color and typeface, so any color or typeface the appearance defines
        // replaces the ones set above.
        if (mTextAppearance != NOT_INIT_APPEARANCE) {
            textView.setTextAppearance(mTextAppearance)
        }
        if (mMaxLines != -1) {
            textView.maxLines = mMaxLines
        }
        root.setCardBackgroundColor(mBackgroundColor)
    }
}
