package com.torleno.islearn.feature_supervisor_dashboard_ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Overlaps the icons of a horizontal attention list: each icon after the first is pulled back so
 * that only maxVisibleWidth of the one before it stays visible.
 */
class AttentionItemDecorator(private val maxVisibleWidth: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position <= 0) return
        val width = view.layoutParams?.width?.takeIf { it > 0 }
            ?: view.resources.getDimensionPixelSize(R.dimen.attention_type_icon_width)
        val overlap = -(width - maxVisibleWidth).coerceAtLeast(0)
        if (view.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            outRect.right = overlap
        } else {
            outRect.left = overlap
        }
    }
}
