package com.torleno.islearn.feature_messaging_res

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.ceil

/**
 * A text view that wraps its width to its longest line, where a plain one keeps the width its
 * text first asked for (a message bubble's text).
 */
class MaxWidthWrapTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val layout: Layout = layout ?: return
        if (layout.lineCount <= 1) return
        val longest = (0 until layout.lineCount).maxOf { layout.getLineWidth(it) }
        val width = ceil(longest).toInt() + compoundPaddingLeft + compoundPaddingRight
        if (width < measuredWidth) super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), heightMeasureSpec)
    }
}
