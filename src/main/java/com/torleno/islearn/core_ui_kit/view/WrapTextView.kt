/*
 * Measures as usual, then measures again with the width capped at the widest laid-out line plus
 * horizontal padding, so wrapped text does not keep the full available width.
 */
package com.torleno.islearn.core_ui_kit.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class WrapTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthMap = mutableMapOf<Int, Float>()
        for (line in 0 until lineCount) {
            widthMap[line] = layout.getLineWidth(line)
        }

        // Shrink the width to the widest laid-out line
        widthMap.values.maxOrNull()?.let {
            super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(
                    (it + paddingEnd + paddingStart).toInt(),
                    View.MeasureSpec.AT_MOST,
                ),
                heightMeasureSpec
            )
        }
    }
}
