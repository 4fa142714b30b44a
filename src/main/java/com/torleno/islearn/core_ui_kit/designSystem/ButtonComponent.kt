/*
 * A FrameLayout button that reads its XML attributes in init, inflates its own layout in
 * onFinishInflate, and then draws style, size, label, counter, icons, rounding, loading and
 * checked state onto that layout. Each public setter stores its value in a field, then calls the
 * private overload of the same name only when the binding exists. Until inflation, values wait in
 * the fields, and initView applies them all in one fixed order. The root background is a
 * LevelListDrawable whose level is shared by the rounded and checked states.
 */
package com.torleno.islearn.core_ui_kit.designSystem

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.view.children
import androidx.core.view.updateLayoutParams

import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.core_ui_kit.databinding.ViewButtonComponentBinding
import com.torleno.islearn.coreui.extensions.drawable
import com.torleno.islearn.coreui.extensions.dimen
import com.torleno.islearn.coreui.extensions.init
import com.torleno.islearn.coreui.extensions.setTextColorRes
import com.torleno.islearn.coreui.extensions.updateMargin

class ButtonComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Stays null until onFinishInflate. Every setter checks it, so calls made before inflation
     * only change the fields below, and initView picks them up later.
     */
    private var mBinding: ViewButtonComponentBinding? = null

    private var mStyle = Style.PRIMARY
    private var mSize = Size.MEDIUM
    private var mLabel = ""
    private var mCounter = 0
    private var mStartIcon: Drawable? = null
    private var mEndIcon: Drawable? = null
    private var mRounded = false
    private var mLoading = false
    /**
     * Only changes while the style is TERTIARY, because both setChecked overloads return early for
     * other styles.
     */
    private var mIsChecked = false

    /**
     * Runs before onFinishInflate, so the attribute values are already in the fields when initView
     * applies them. With no AttributeSet, the field defaults stay.
     */
    init {
        attrs?.let {
            context.obtainStyledAttributes(
                it,
                R.styleable.ButtonComponent
            ).also { attrs ->
                initAttrs(attrs)
                // The TypedArray is released once initAttrs has copied everything out of it, and
                // it is not read again.
                attrs.recycle()
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setWillNotDraw(false)
        // Inflation happens here rather than in init, so the binding and every view-touching
        // overload exist only from this point on.
        val binding = ViewButtonComponentBinding
            .inflate(LayoutInflater.from(context), this, true)
        initView(binding)
        mBinding = binding
    }

    /**
     * The listener goes on the inflated root, not on this component. A listener set before
     * inflation is dropped, and setLoading turns off the root's clickability while loading.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        mBinding?.root?.setOnClickListener(l)
    }

    /**
     * The component itself, the inflated root and its direct children change. Nothing else is
     * stored, so a call made before inflation does not reach the layout.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        mBinding?.let {
            it.root.isEnabled = enabled
            it.root.children.forEach { v ->
                v.isEnabled = enabled
            }
        }
    }

    /**
     * Ignored unless the style is already TERTIARY, so setStyle(Style.TERTIARY) must come before
     * setChecked(true) or the checked value is lost.
     */
    fun setChecked(isChecked: Boolean) {
        if (mStyle != Style.TERTIARY) return
        mIsChecked = isChecked
        mBinding?.let { setChecked(it) }
    }

    /**
     * A new style replaces the background drawable and changes tint and padding. That is why the
     * label, icons, size, rounding and checked level are all reapplied here. The counter and
     * loading state do not depend on style and are not rerun.
     */
    fun setStyle(style: Style) {
        mStyle = style
        mBinding?.let {
            setStyle(it)
            setSize(it)
            setLabel(it)
            setStartIcon(it)
            setEndIcon(it)
            setRounded(it)
            setChecked(it)
        }
    }

    fun setLoading(loading: Boolean) {
        mLoading = loading
        mBinding?.let { setLoading(it) }
    }

    fun setCounter(counter: Int) {
        mCounter = counter
        mBinding?.let { setCounter(it) }
    }

    fun setLabel(label: String) {
        mLabel = label
        mBinding?.let { setLabel(it) }
    }

    /**
     * The string is resolved at once and stored as plain text, so later reads never go back to the
     * resource.
     */
    fun setLabel(@StringRes value: Int) {
        mLabel = context.getString(value)
        mBinding?.let { setLabel(it) }
    }

    fun setStartIcon(value: Drawable?) {
        mStartIcon = value
        mBinding?.let { setStartIcon(it) }
    }

    fun setStartIcon(@DrawableRes value: Int) {
        mStartIcon = context.drawable(value)
        mBinding?.let { setStartIcon(it) }
    }

    fun setEndIcon(value: Drawable?) {
        mEndIcon = value
        mBinding?.let { setEndIcon(it) }
    }

    fun setEndIcon(@DrawableRes value: Int) {
        mEndIcon = context.drawable(value)
        mBinding?.let { setEndIcon(it) }
    }

    fun setRounded(value: Boolean) {
        mRounded = value
        mBinding?.let { setRounded(it) }
    }

    private fun initAttrs(attrs: TypedArray) {
        // The raw attribute integer is mapped explicitly rather than by enum ordinal, because the
        // constant order differs from the declaration order. For example, 3 maps to
        // TERTIARY_ON_COLOR and 4 maps to SECONDARY. Unknown values fall back to PRIMARY.
        mStyle = when (attrs.getInt(R.styleable.ButtonComponent_style, 0)) {
            PRIMARY_STYLE_VALUE -> Style.PRIMARY
            COMPLEMENTARY_STYLE_VALUE -> Style.COMPLEMENTARY
            TERTIARY_STYLE_VALUE -> Style.TERTIARY
            TERTIARY_ONCOLOR_STYLE_VALUE -> Style.TERTIARY_ON_COLOR
            SECONDARY_STYLE_VALUE -> Style.SECONDARY
            SECONDARY_ON_COLOR_STYLE_VALUE -> Style.SECONDARY_ON_COLOR
            DESTRUCTIVE_STYLE_VALUE -> Style.DESTRUCTIVE
            else -> Style.PRIMARY
        }

        // A missing size attribute reads 0 and gives LARGE. So inflated buttons default to LARGE,
        // while the MEDIUM field default holds only when no AttributeSet is passed.
        mSize = when (attrs.getInt(R.styleable.ButtonComponent_size, 0)) {
            LARGE_SIZE_VALUE -> Size.LARGE
            MEDIUM_SIZE_VALUE -> Size.MEDIUM
            SMALL_SIZE_VALUE -> Size.SMALL
            else -> Size.LARGE
        }

        // When getString gives null, the value is tried as a string resource id.
        // getResourceIdOrThrow throws if the attribute is absent, and runCatching turns that into
        // an empty label.
        mLabel = attrs.getString(R.styleable.ButtonComponent_label)
            ?: runCatching {
                context.getString(attrs.getResourceIdOrThrow(R.styleable.ButtonComponent_label))
            }.getOrDefault("")

        // Any exception while resolving the start icon is swallowed and leaves the icon null, so
        // the view hides it.
        mStartIcon = runCatching {
            with(attrs) {
                @DrawableRes val iconRes = getResourceId(R.styleable.ButtonComponent_startIcon, 0)
                context.drawable(iconRes)
            }
        }.getOrNull()

        mEndIcon = runCatching {
            with(attrs) {
                @DrawableRes val iconRes = getResourceId(R.styleable.ButtonComponent_endIcon, 0)
                context.drawable(iconRes)
            }
        }.getOrNull()

        mRounded = attrs.getBoolean(R.styleable.ButtonComponent_rounded, false)
    }

    /**
     * Style is applied first so that later level changes land on the new background. setLabel runs
     * after setSize because, for a blank label, it overwrites the root padding that setSize just
     * set.
     */
    private fun initView(binding: ViewButtonComponentBinding) = binding.run {
        counterValue.init {
            gravity = Gravity.CENTER
            includeFontPadding = false
            minWidth = 14.dp
            setTextAppearance(R.style.Subhead_Semibold)
            setTextColorRes(R.color.Button_Primary_BackgroundDefault)
        }
        setStyle(binding)
        setSize(binding)
        setLabel(binding)
        setCounter(binding)
        setStartIcon(binding)
        setEndIcon(binding)
        setRounded(binding)
        setLoading(binding)
        setChecked(binding)
    }

    /**
     * The extra declared return type lets the early return leave this function.
     */
    private fun setChecked(binding: ViewButtonComponentBinding): Unit = binding.run {
        if (mStyle != Style.TERTIARY) return
        // Shares the background's level with setRounded: 0 is the default, 1 is rounded and 2 is
        // checked. An unchecked TERTIARY button keeps level 1 when it is rounded.
        val background = root.background as? LevelListDrawable
        background?.level = if (mIsChecked) 2 else if (mRounded) 1 else 0
    }

    /**
     * The label becomes INVISIBLE rather than GONE, so it keeps its space while the progress
     * indicator shows.
     */
    private fun setLoading(binding: ViewButtonComponentBinding) = binding.run {
        progress.visibility = if (mLoading) VISIBLE else GONE
        label.visibility = if (!mLoading && mLabel.isNotBlank()) VISIBLE else INVISIBLE
        counter.visibility = if (!mLoading && mCounter > 0) VISIBLE else GONE
        root.isClickable = !mLoading
        iconStart.visibility = if (!mLoading && mStartIcon != null) VISIBLE else GONE
    }

    /**
     * The counter shows only when the count is positive and nothing is loading. For example, 0 or
     * -2 hides it, but the text is still updated.
     */
    private fun setCounter(binding: ViewButtonComponentBinding) = binding.run {
        counter.visibility = if (!mLoading && mCounter > 0) VISIBLE else GONE
        counterValue.setText("$mCounter")
    }

    /**
     * A whitespace-only label counts as blank. Non-blank labels get 4.dp gaps and padding, then
     * setSize restores the size padding. Blank labels go icon-only and get their own root padding.
     */
    private fun setLabel(binding: ViewButtonComponentBinding) = binding.run {
        label.visibility = if (!mLoading && mLabel.isNotBlank()) VISIBLE else INVISIBLE
        label.text = mLabel
        if (mLabel.isNotBlank()) {
            flow.setHorizontalGap(4.dp)
            label.setPadding(4.dp, label.paddingTop, 4.dp, label.paddingBottom)
            iconStart.updateMargin(right = 4.dp)
            setSize(this)
        } else {
            flow.setHorizontalGap(0)
            label.setPadding(0, label.paddingTop, 0, label.paddingBottom)
            iconStart.updateMargin(right = 0)
            val vertical: Int
            val horizontal: Int
            // SMALL gets fixed padding. Other sizes copy the current top padding to all four
            // sides. For example, MEDIUM with a top padding of P ends up with P on every side.
            when (mSize) {
                Size.SMALL -> {
                    vertical = 4.dp
                    horizontal = 6.dp
                }

                else -> {
                    vertical = root.paddingTop
                    horizontal = root.paddingTop
                }
            }
            root.setPadding(horizontal, vertical, horizontal, vertical)
        }
    }

    private fun setStartIcon(binding: ViewButtonComponentBinding) = binding.run {
        // The tint goes on the Drawable itself, using the style's foreground list. setStyle calls
        // this again, so the icon follows style changes.
        mStartIcon?.setTintList(context.getColorStateList(mStyle.foregroundRes))
        iconStart.setImageDrawable(mStartIcon)
        iconStart.visibility = if (!mLoading && mStartIcon != null) VISIBLE else GONE
    }

    private fun setEndIcon(binding: ViewButtonComponentBinding) = binding.run {
        // Tinted the same way as the start icon, so both icons match the label colour of the
        // current style.
        mEndIcon?.setTintList(context.getColorStateList(mStyle.foregroundRes))
        iconEnd.setImageDrawable(mEndIcon)
        iconEnd.visibility = if (mEndIcon != null) VISIBLE else GONE
    }

    /**
     * Horizontal padding comes first and depends on the style. TERTIARY uses 8.dp for SMALL and
     * MEDIUM and 12.dp for LARGE. Every other style uses the size's dimension resource.
     */
    private fun setSize(binding: ViewButtonComponentBinding) = binding.run {
        when(mStyle) {
            Style.TERTIARY -> {
                when(mSize) {
                    Size.SMALL,
                    Size.MEDIUM -> {
                        root.setPadding(
                            8.dp,
                            root.paddingTop,
                            8.dp,
                            root.paddingBottom
                        )
                    }
                    Size.LARGE -> {
                        root.setPadding(
                            12.dp,
                            root.paddingTop,
                            12.dp,
                            root.paddingBottom
                        )
                    }
                }
            }
            else -> {
                root.setPadding(
                    context.dimen(mSize.paddingHorizontal),
                    root.paddingTop,
                    context.dimen(mSize.paddingHorizontal),
                    root.paddingBottom
                )
            }
        }
        // This keeps the left and right values just set and replaces only top and bottom with the
        // size's vertical dimension.
        root.setPadding(
            root.paddingLeft,
            context.dimen(mSize.paddingVertical),
            root.paddingRight,
            context.dimen(mSize.paddingVertical)
        )
        // Both icons share one square size: 16.dp for SMALL and 20.dp otherwise.
        val iconSize = when (mSize) {
            Size.SMALL -> 16.dp
            else -> 20.dp
        }
        iconStart.updateLayoutParams {
            width = iconSize
            height = iconSize
        }
        iconEnd.updateLayoutParams {
            width = iconSize
            height = iconSize
        }
    }

    private fun setStyle(binding: ViewButtonComponentBinding) = binding.run {
        // The new drawable starts at level 0, so any rounded or checked level must be set again
        // afterwards, as the public setStyle does.
        root.setBackgroundResource(mStyle.backgroundRes)
        label.setTextColor(context.getColorStateList(mStyle.foregroundRes))
        // The indicator takes only the list's default colour. Unlike the label, it does not follow
        // state changes such as disabled.
        progress.setIndicatorColor(context.getColorStateList(mStyle.foregroundRes).defaultColor)
    }

    private fun setRounded(binding: ViewButtonComponentBinding) = binding.run {
        val background = root.background as? LevelListDrawable
        // Writes only level 0 or 1. A checked TERTIARY button shows level 2 again only after
        // setChecked runs, which setStyle does after this.
        background?.level = if (mRounded) 1 else 0
    }

    /**
     * Each style pairs a background drawable with a foreground colour list. The list tints the
     * label and icons, and its default colour goes to the progress indicator. TERTIARY reuses the
     * COMPLEMENTARY foreground.
     */
    enum class Style(@DrawableRes internal val backgroundRes: Int, @ColorRes internal val foregroundRes: Int) {
        PRIMARY(
            R.drawable.background_button_component_primary,
            R.color.foreground_button_component_primary
        ),
        COMPLEMENTARY(
            R.drawable.background_button_component_complementary,
            R.color.foreground_button_component_complementary
        ),
        TERTIARY(
            R.drawable.background_button_component_tertiary,
            R.color.foreground_button_component_complementary
        ),
        SECONDARY(
            R.drawable.background_button_component_secondary,
            R.color.foreground_button_component_secondary
        ),
        SECONDARY_ON_COLOR(
            R.drawable.background_button_component_secondary_oncolor,
            R.color.foreground_button_component_secondary_oncolor
        ),
        TERTIARY_ON_COLOR(
            R.drawable.background_button_component_tertiary_oncolor,
            R.color.foreground_button_component_tertiary_oncolor
        ),
        DESTRUCTIVE(
            R.drawable.background_button_component_destructive,
            R.color.foreground_button_component_destructive
        )
    }

    /**
     * This enum is private and there is no public size setter, so the size can only come from the
     * XML attribute.
     */
    private enum class Size(
        @DimenRes val paddingHorizontal: Int,
        @DimenRes val paddingVertical: Int
    ) {
        LARGE(
            R.dimen.large_size_padding_horizontal,
            R.dimen.large_size_padding_vertical
        ),
        MEDIUM(
            R.dimen.medium_size_padding_horizontal,
            R.dimen.medium_size_padding_vertical
        ),
        SMALL(
            R.dimen.small_size_padding_horizontal,
            R.dimen.small_size_padding_vertical
        )
    }

    /**
     * These integers are compared against the raw values read from the style and size attributes
     * in initAttrs.
     */
    companion object {
        private const val PRIMARY_STYLE_VALUE = 0
        private const val COMPLEMENTARY_STYLE_VALUE = 1
        private const val TERTIARY_STYLE_VALUE = 2
        private const val TERTIARY_ONCOLOR_STYLE_VALUE = 3
        private const val SECONDARY_STYLE_VALUE = 4
        private const val SECONDARY_ON_COLOR_STYLE_VALUE = 5
        private const val DESTRUCTIVE_STYLE_VALUE = 6

        private const val LARGE_SIZE_VALUE = 0
        private const val MEDIUM_SIZE_VALUE = 1
        private const val SMALL_SIZE_VALUE = 2
    }
}
