/*
 * Inflates a text and an expand button. A click flips the expanded flag, reapplies the line limit
 * and the button label, and reports the new state to the callback given to initView. onMeasure
 * then decides from the laid-out text whether the button shows at all.
 */
package com.torleno.islearn.coreui.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.torleno.islearn.coreui.R
import com.torleno.islearn.coreui.extensions.visibleIfOrGone

/**
 * A text that shows its first lines until the expand button is pressed.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val textView: TextView?
    private val mExpandButton: TextView
    private var mIsExpanded = false
    /**
     * Does nothing until initView sets it.
     */
    private var mOnExpand: (Boolean) -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.view_expandable_text_view, this, true)
        textView = findViewById(R.id.expandableText)
        mExpandButton = findViewById(R.id.expandButton)
        mExpandButton.setOnClickListener {
            mIsExpanded = !mIsExpanded
            applyExpanded()
            mOnExpand(mIsExpanded)
        }
    }

    fun initView(isExpanded: Boolean, onExpand: (Boolean) -> Unit) {
        mIsExpanded = isExpanded
        mOnExpand = onExpand
        // Applies the given state without calling onExpand; only button clicks report a change.
        applyExpanded()
    }

    fun update(description: CharSequence?) {
        textView?.text = description
        applyExpanded()
    }

    private fun applyExpanded() {
        textView?.maxLines = if (mIsExpanded) Int.MAX_VALUE else COLLAPSED_LINES
        mExpandButton.setText(
            if (mIsExpanded) com.torleno.islearn.coreres.R.string.expand_button_can_collapse
            else com.torleno.islearn.coreres.R.string.expand_button_can_expand
        )
    }

    /**
     * Once the text is laid out, the button shows while expanded or for a text longer than its collapsed lines (whose
     * last is then ellipsized), and is gone for a shorter one.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val layout = textView?.layout ?: return
        val isShown = mIsExpanded || layout.lineCount > COLLAPSED_LINES || layout.getEllipsisCount(layout.lineCount - 1) > 0
        // Returns early when the visibility already matches, so the second measure below runs only
        // after a change and measuring does not repeat.
        if (isShown == mExpandButton.isVisible) return
        mExpandButton.visibleIfOrGone(isShown)
        // Measures again, because showing or hiding the button changes the height the layout
        // needs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private companion object {
        /**
         * A collapsed text of three lines shows whole, and the button is gone.
         */
        const val COLLAPSED_LINES = 4
    }
}
