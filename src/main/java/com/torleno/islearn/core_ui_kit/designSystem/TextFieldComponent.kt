/*
 * Builds a vertical text field from view_text_field_component and reads its styled attributes once
 * in init. After that it keeps the end icon and the bottom line in step with the text. update
 * decides both: it runs once at the end of init and after each text change through
 * doAfterTextChanged, which also covers the text setter and the clear icon. The end icon type
 * picks the input type, the icon image and what a tap does, and nothing after init changes it.
 */
package com.torleno.islearn.core_ui_kit.designSystem

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.torleno.islearn.core_ui_kit.R

/**
 * The design system's text field: a subhead over the field, a placeholder, a description under
 * it, and an end icon that clears the text, shows or hides a password, or counts the characters.
 */
class TextFieldComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val mSubhead: TextView
    private val mEditText: EditText
    private val mEndIcon: ImageView
    private val mBottomText: TextView
    private var mDescription: CharSequence? = null
    /**
     * The default of 0 installs no length filter.
     */
    private var mMaxLength = 0
    private var mEndIconType = END_ICON_CLEAR
    /**
     * Starts false, matching the masked password input type that init sets for the eye icon.
     */
    private var mIsPasswordShown = false

    var text: String
        get() = mEditText.text.toString()
        set(value) = mEditText.setText(value)

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_text_field_component, this, true)
        mSubhead = findViewById(R.id.subHead)
        mEditText = findViewById(R.id.editText)
        mEndIcon = findViewById(R.id.endIcon)
        mBottomText = findViewById(R.id.bottomText)
        // recycle hands the TypedArray back, so every attribute is read into a field before that
        // call.
        context.obtainStyledAttributes(attrs, R.styleable.TextFieldComponent).apply {
            val subhead = getString(R.styleable.TextFieldComponent_subhead)
            mSubhead.text = subhead
            mSubhead.isVisible = !subhead.isNullOrEmpty()
            mEditText.hint = getString(R.styleable.TextFieldComponent_placeholder)
            // No listener is attached yet, so this fires no update; the update call at the end of
            // init covers it.
            mEditText.setText(getString(R.styleable.TextFieldComponent_value))
            mEditText.maxLines = getInt(R.styleable.TextFieldComponent_maxLines, 1)
            mMaxLength = getInt(R.styleable.TextFieldComponent_maxLength, 0)
            mDescription = getString(R.styleable.TextFieldComponent_description)
            mEndIconType = getInt(R.styleable.TextFieldComponent_endIconType, END_ICON_CLEAR)
            recycle()
        }
        if (mMaxLength > 0) mEditText.filters = arrayOf(InputFilter.LengthFilter(mMaxLength))
        if (mEndIconType == END_ICON_EYE) {
            mEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        mEndIcon.setImageResource(if (mEndIconType == END_ICON_EYE) R.drawable.ic_ds_eye_closed else R.drawable.ic_ds_close)
        mEndIcon.setOnClickListener {
            // Clearing the text fires the watcher, so update then hides the clear icon.
            if (mEndIconType == END_ICON_EYE) togglePassword() else mEditText.text.clear()
        }
        mEditText.doAfterTextChanged { update() }
        update()
    }

    private fun togglePassword() {
        mIsPasswordShown = !mIsPasswordShown
        val variation = if (mIsPasswordShown) {
            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        mEditText.inputType = InputType.TYPE_CLASS_TEXT or variation
        // Puts the cursor back at the end of the text after the input type switch.
        mEditText.setSelection(mEditText.length())
    }

    /**
     * The counter replaces the description ("5/100"); the clear icon shows only over some text.
     */
    private fun update() {
        val length = mEditText.length()
        // For example, the clear icon hides on empty text and returns at the first character,
        // while the eye icon always shows.
        mEndIcon.isVisible = when (mEndIconType) {
            END_ICON_CLEAR -> length > 0
            END_ICON_EYE -> true
            else -> false
        }
        mBottomText.text = if (mEndIconType == END_ICON_COUNTER) "$length/$mMaxLength" else mDescription
        // Hidden when there is nothing to show, for example when there is no description attribute
        // and the type is not the counter.
        mBottomText.isVisible = !mBottomText.text.isNullOrEmpty()
    }

    private companion object {
        /** The values of the endIconType attribute. */
        const val END_ICON_CLEAR = 0
        const val END_ICON_EYE = 1
        const val END_ICON_COUNTER = 2
    }
}
