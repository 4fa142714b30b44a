/*
 * Places every adapter item in one row that does not scroll and fills the RecyclerView's width,
 * with a fixed pixel gap between neighbours. Each layout pass scraps all attached children, then
 * re-adds and measures every position from scratch, so the row always matches the current item
 * count.
 */
package com.torleno.islearn.feature_new_employees_impl.ui.gallery.adapter

import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreui.extensions.isRtl

class WrapLayoutManager(
    private val spacing: Int,
) : RecyclerView.LayoutManager() {
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        // These params are only a default, because addViews sets each child's size with EXACTLY
        // measure specs.
        return RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT)
    }

    override fun onLayoutChildren(
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?,
    ) {
        if (recycler == null) return
        detachAndScrapAttachedViews(recycler)
        addViews(recycler)
    }

    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }

    // Splits the available width evenly between all items and lays them out in a single row
    private fun addViews(recycler: RecyclerView.Recycler) {
        // The direction comes from the system resources, not from this RecyclerView's layout
        // direction. In RTL the first item starts at the right edge and later items move left.
        val isRtl = Resources.getSystem().isRtl()
        val viewHeight = height
        var startPoint = if (isRtl) width else 0

        val itemsCount = itemCount
        if (itemsCount == 0) return
        // This uses integer division. For example, width 300 with 3 items and spacing 6 gives (300
        // - 12) / 3 = 96, so the items span 0–96, 102–198 and 204–300. Any leftover pixels stay
        // empty at the far end.
        val viewWidth = (width - (itemsCount - 1) * spacing) / itemsCount

        for (index in 0 until itemsCount) {
            val view = recycler.getViewForPosition(index)
            addView(view)
            view.measure(
                View.MeasureSpec.makeMeasureSpec(viewWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(viewHeight, View.MeasureSpec.EXACTLY),
            )
            // The far edge sits one measured width from the start point, so the bounds passed to layout
            // exclude the trailing gap.
            val lastPosition = if (isRtl) startPoint - view.measuredWidth else startPoint + view.measuredWidth

            if (isRtl) {
                layoutDecoratedWithMargins(view, lastPosition, 0, startPoint, viewHeight)
            } else {
                layoutDecoratedWithMargins(view, startPoint, 0, lastPosition, viewHeight)
            }
            startPoint += if (isRtl) -(view.measuredWidth + spacing) else view.measuredWidth + spacing
        }
    }
}
