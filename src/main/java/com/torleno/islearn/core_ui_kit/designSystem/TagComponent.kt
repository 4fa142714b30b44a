/*
 * A small tag label view. In the constructor, XML attributes are read into the style, size, type
 * and text fields. The child layout is inflated only in onFinishInflate, where initView applies
 * all of those fields at once. After that, setType and setStyle rebuild the background and text
 * colour through setStyleAndType, and setText writes straight to the label. Before inflation these
 * setters only store the value. Size has no setter, so only the attributes or the MEDIUM default
 * decide it.
 */
package com.torleno.islearn.core_ui_kit.designSystem

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.res.getResourceIdOrThrow
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.core_ui_kit.databinding.ViewTagComponentBinding
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.coreui.extensions.dimen
import com.torleno.islearn.coreui.extensions.setTextColorRes

class TagComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    enum class Style {
        PRIMARY,
        DEFAULT,
        GHOST,
        SECONDARY
    }

    enum class Size {
        LARGE,
        MEDIUM,
        SMALL
    }

    enum class Type {
        DEFAULT,
        SUCCESS,
        CRITICAL,
    }

    /**
     * Null until onFinishInflate runs. Every setter checks it, so values set earlier stay in the
     * fields and initView picks them up.
     */
    private var mBinding: ViewTagComponentBinding? = null

    private var mStyle: Style = Style.PRIMARY

    /**
     * Stays MEDIUM only when no AttributeSet is passed. With attributes, a missing tagSize reads
     * as 0 and initAttrs turns it into LARGE.
     */
    private var mSize: Size = Size.MEDIUM

    private var mType: Type = Type.DEFAULT

    private var mText: String = ""

    init {
        attrs?.let { attributeSet ->
            context.obtainStyledAttributes(attributeSet, R.styleable.TagComponent).also {
                initAttrs(it)
                // Recycled right after reading, because a TypedArray must not be used once it goes
                // back to the pool.
                it.recycle()
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        setWillNotDraw(false)
        // attachToRoot is true, so the layout is added as a child of this view. binding.root is
        // that child, and the tag background is set on it rather than on this view.
        ViewTagComponentBinding.inflate(LayoutInflater.from(context), this, true).also {
            initView(it)
            mBinding = it
        }
    }

    fun setType(type: Type) {
        mType = type
        mBinding?.let {
            setStyleAndType(it)
        }
    }

    fun setStyle(style: Style) {
        mStyle = style
        mBinding?.let {
            setStyleAndType(it)
        }
    }

    fun setText(text: String) {
        mText = text
        mBinding?.text?.text = text
    }

    private fun initView(binding: ViewTagComponentBinding) {
        binding.text.text = mText

        setSize(binding)
        setStyleAndType(binding)
    }

    private fun setSize(binding: ViewTagComponentBinding) {
        // Example: SMALL gives Caption_3 with getDp(8) of padding left and right and getDp(2) of
        // padding top and bottom on the text view.
        val (textAppearance, horizontalPadding, verticalPadding) = when (mSize) {
            Size.LARGE -> Triple(R.style.Caption_1, getDp(10), getDp(4))
            Size.MEDIUM -> Triple(R.style.Caption_2, getDp(8), getDp(4))
            Size.SMALL -> Triple(R.style.Caption_3, getDp(8), getDp(2))
        }

        with(binding.text) {
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            setTextAppearance(textAppearance)
        }
    }

    @Suppress("DEPRECATION")
    private fun setStyleAndType(binding: ViewTagComponentBinding) {

        var backgroundColorId: Int
        // Text_Default is kept for GHOST, which sets no text colour of its own.
        var textColor = R.color.Text_Default
        // A fresh drawable is built on each call, so a change of style drops the fill or stroke of
        // the previous one instead of mixing them.
        val drawable = GradientDrawable()
        drawable.cornerRadius = context.dimen(R.dimen.Radius_Small).toFloat()

        when (mStyle) {
            Style.DEFAULT -> {
                // In DEFAULT style the type picks both colours. For example, CRITICAL gives
                // Text_Critical on Surface_CriticalTinted.
                backgroundColorId = when (mType) {
                    Type.DEFAULT -> {
                        textColor = R.color.Text_Accent
                        R.color.Surface_SuccessTinted
                    }
                    Type.SUCCESS -> {
                        textColor = R.color.Text_Success
                        R.color.Surface_SuccessTinted
                    }
                    Type.CRITICAL -> {
                        textColor = R.color.Text_Critical
                        R.color.Surface_CriticalTinted
                    }
                }

                drawable.setColor(context.color(backgroundColorId))
            }

            Style.PRIMARY -> {
                // PRIMARY uses one foreground colour for every type and lets the type choose only
                // the fill.
                textColor = R.color.Button_Primary_ForegroundDefault
                backgroundColorId = when (mType) {
                    Type.DEFAULT -> R.color.Button_Primary_BackgroundDefault
                    Type.SUCCESS -> R.color.Icon_Success
                    Type.CRITICAL -> R.color.Icon_Critical
                }

                drawable.setColor(context.color(backgroundColorId))
            }

            Style.GHOST -> {
                backgroundColorId = when (mType) {
                    Type.DEFAULT -> R.color.Button_Secondary_BackgroundDefault
                    Type.SUCCESS -> R.color.Surface_SuccessTinted
                    Type.CRITICAL -> R.color.Surface_CriticalTinted
                }

                drawable.setColor(context.color(backgroundColorId))
            }

            Style.SECONDARY -> {
                // SECONDARY sets no fill colour, only a stroke of getDp(1) around the rounded
                // shape. backgroundColorId is left unassigned on this path and is never read.
                textColor = R.color.Text_Default

                val strokeWidth = getDp(1)
                drawable.setStroke(strokeWidth, context.color(R.color.Stroke_Field_Default))
            }
        }

        binding.text.setTextColorRes(textColor)
        binding.root.background = drawable
    }

    private fun initAttrs(attrs: TypedArray) {

        // getInt falls back to 0 when tagStyle is absent, which is STYLE_PRIMARY. Unknown values
        // also end up as PRIMARY.
        when (attrs.getInt(R.styleable.TagComponent_tagStyle, 0)) {
            STYLE_PRIMARY -> Style.PRIMARY
            STYLE_GHOST -> Style.GHOST
            STYLE_SECONDARY -> Style.SECONDARY
            STYLE_DEFAULT -> Style.DEFAULT
            else -> Style.PRIMARY
        }.also { mStyle = it }

        when (attrs.getInt(R.styleable.TagComponent_tagSize, 0)) {
            SIZE_SMALL -> Size.SMALL
            SIZE_MEDIUM -> Size.MEDIUM
            SIZE_LARGE -> Size.LARGE
            else -> Size.LARGE
        }.also { mSize = it }

        when (attrs.getInt(R.styleable.TagComponent_tagType, 0)) {
            TYPE_DEFAULT -> Type.DEFAULT
            TYPE_SUCCESS -> Type.SUCCESS
            TYPE_CRITICAL -> Type.CRITICAL
            else -> Type.DEFAULT
        }.also { mType = it }

        // getString returns null when tagText is absent.
        var text: String? = attrs.getString(R.styleable.TagComponent_tagText)

        // Text may also be given as a string resource reference
        if (text == null) {
            // getResourceIdOrThrow throws when the attribute has no resource id, and getString
            // throws for an unknown id. Either failure leaves the text empty.
            runCatching {
                text = context.getString(attrs.getResourceIdOrThrow(R.styleable.TagComponent_tagText))
            }.onFailure {
                text = ""
            }
        }

        mText = text ?: ""
    }

    companion object {
        /**
         * value какие прописаны в файле [R.styleable.TagComponent], и их нужно указывать в switch (attrs.getInt(index))
         */
        private const val TYPE_DEFAULT = 0
        private const val TYPE_SUCCESS = 1
        private const val TYPE_CRITICAL = 2

        private const val STYLE_PRIMARY = 0
        private const val STYLE_DEFAULT = 1
        private const val STYLE_GHOST = 2
        private const val STYLE_SECONDARY = 3

        /**
         * SIZE_LARGE is 0, so it is also the size an absent tagSize produces.
         */
        private const val SIZE_LARGE = 0
        private const val SIZE_MEDIUM = 1
        private const val SIZE_SMALL = 2
    }
}
