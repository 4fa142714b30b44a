/*
 * Lays out items in wrapped rows, starting from the left, or from the right when the system is
 * right-to-left. A new row starts below the tallest item of the previous row plus spacing. Each
 * pass scraps every attached view and starts again from position 0. With expectLast set, the final
 * adapter item is held back. On the last allowed row, as soon as the next item would not fit, that
 * final item is placed after the current one. It is then handed to the setOnLastSetup callback
 * with the number of hidden items, and layout stops.
 */
package com.torleno.islearn.feature_supervisor_dashboard_ui

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreui.extensions.isRtl

class WithLastFlowLayoutManager(
    private val expectLast: Boolean = false,
    private val spacing: Int = 0,
    private val maxLineCount: Int = Int.MAX_VALUE,
) :
    RecyclerView.LayoutManager() {

    /**
     * Defaults to a no-op, so without a callback the trailing item is still placed but not
     * configured.
     */
    private var onLastSetup: (View, Int) -> Unit = { _: View, _: Int -> }

    fun setOnLastSetup(onMoreSetup: (View, Int) -> Unit) {
        onLastSetup = onMoreSetup
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        recycler ?: return
        detachAndScrapAttachedViews(recycler)
        addViews(recycler)
    }

    private fun addViews(recycler: RecyclerView.Recycler) {
        // Direction comes from system resources, not from the RecyclerView; in right-to-left the
        // cursor l starts at the right edge and moves left.
        var l = if (Resources.getSystem().isRtl()) width else 0
        var r = if (Resources.getSystem().isRtl()) width else 0
        var availableSpace = width
        // An empty adapter gives zero lines, and the loop places nothing.
        var lineCount = 1.takeIf { itemCount > 0 } ?: 0
        var prevH = 0
        var t = 0
        var b = 0

        repeat(itemCount) { pos ->
            if (pos == itemCount - 1 && expectLast) {
                // repeat is inline, so this return leaves addViews; with expectLast set, the loop
                // never places the last item.
                return
            }
            val view = recycler.getViewForPosition(pos)
            addView(view)
            measureChildWithMargins(view, 0, 0)

            val mockWidth =
                view.measuredWidth + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
            val mockHeight =
                view.measuredHeight + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)

            // Spacing is counted even for the item being placed: with 100 px left, a 90 px item
            // and 16 px spacing, 100 - 90 - 16 < 0, so the item wraps.
            if (availableSpace - mockWidth - spacing < 0) {
                lineCount++
                availableSpace = width
                l = if (Resources.getSystem().isRtl()) width else 0
                // A new line starts spacing below the tallest item of the previous line.
                t += prevH + spacing
                prevH = 0
            }
            r = if (Resources.getSystem().isRtl()) l else l + mockWidth
            b = t + mockHeight
            if (Resources.getSystem().isRtl()) {
                l -= mockWidth
                layoutDecoratedWithMargins(view, l, t, r, b)
                l -= spacing
            } else {
                layoutDecoratedWithMargins(view, l, t, r, b)
                l += mockWidth + spacing
            }

            availableSpace -= mockWidth + spacing

            // On the last allowed line, once the next item would not fit on it, the last adapter
            // item is placed after the current one and told how many items were left out.
            val count = itemCount - 1 - pos - 1
            // count is the number of items after pos, not counting the last one: with 10 items and
            // pos 5 it is 3 (positions 6 to 8). Zero means nothing is hidden.
            val nextWraps = lineCount >= maxLineCount && count != 0 && recycler.getViewForPosition(pos + 1).let { next ->
                measureChildWithMargins(next, 0, 0)
                val margins = (next.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.marginStart + it.marginEnd } ?: 0
                // Measured only; handed back, the recycler gives it again for the next position.
                (availableSpace - next.measuredWidth - margins - spacing < 0).also { recycler.recycleView(next) }
            }
            if (nextWraps) {
                val moreView = recycler.getViewForPosition(itemCount - 1)
                addView(moreView)
                measureChildWithMargins(moreView, 0, 0)
                val mockWidthMore =
                    moreView.measuredWidth + ((moreView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) + ((moreView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
                val mockHeightMore =
                    moreView.measuredHeight + ((moreView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) + ((moreView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)

                // The trailing item joins the current row if its width fits in the space left,
                // with spacing not counted; its bottom then comes from its own height.
                if (availableSpace - mockWidthMore >= 0) {
                    r = if (Resources.getSystem().isRtl()) l else l + mockWidthMore
                    if (Resources.getSystem().isRtl()) l -= mockWidthMore
                    b += -mockHeight + mockHeightMore
                } else {
                    // Otherwise it goes one row lower, flush with the right edge in either
                    // direction.
                    l = width - mockWidthMore
                    t += maxOf(prevH, mockHeight) + spacing
                    b = t + mockHeightMore
                    r = l + mockWidthMore
                }
                layoutDecoratedWithMargins(moreView, l, t, r, b)
                onLastSetup.invoke(moreView, count)
                return
            }

            // Updated after placing, so a wrap above sees only the tallest item of the row just
            // finished.
            prevH = maxOf(prevH, mockHeight)
        }
    }
}
