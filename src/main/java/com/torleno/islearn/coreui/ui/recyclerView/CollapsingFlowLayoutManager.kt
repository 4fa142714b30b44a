/*
 * Lays out RecyclerView items in rows from left to right, starting a new row whenever the next
 * item would overflow the width, and while collapsed stops after collapseLineCount rows. Every
 * layout pass scraps all attached views and re-adds items from position 0. The number of items
 * left out and the rows drawn go to the listener through onDrawn and are kept in
 * notDrawnItemCount. collapse and expand request a new layout only when the flag actually changes.
 */
package com.torleno.islearn.coreui.ui.recyclerView

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class CollapsingFlowLayoutManager(
    val collapseLineCount: Int = DEFAULT_COLLAPSING_LINE_COUNT,
    isCollapsing: Boolean = true
) : RecyclerView.LayoutManager() {

    companion object {
        private const val DEFAULT_COLLAPSING_LINE_COUNT = 4
    }

    /**
     * Items left out by the last layout pass; 0 when every item fit.
     */
    var notDrawnItemCount = 0
        private set

    private var mIsCollapsing = isCollapsing
    var isCollapsing: Boolean
        get() = mIsCollapsing
        set(value) {
            if (value) collapse() else expand()
        }
    /**
     * Called when a pass finds that all items fit within collapseLineCount rows while expanded,
     * just before the manager switches itself back to collapsed.
     */
    private var mOnUpdateCollapsingProgrammaticallyListener: () -> Unit = {}
    fun collapse() {
        if (mIsCollapsing) return
        mIsCollapsing = true
        requestLayout()
    }

    fun expand() {
        if (mIsCollapsing.not()) return
        mIsCollapsing = false
        requestLayout()
    }

    fun setOnUpdateCollapsingProgrammaticallyListener(onUpdateCollapsingProgrammaticallyListener: () -> Unit) {
        mOnUpdateCollapsingProgrammaticallyListener = onUpdateCollapsingProgrammaticallyListener
    }

    private var mOnNotDrawnItemCountListener: (Int, Int) -> Unit = {_, _ -> }
    fun setOnNotDrawnItemCountChangeListener(onNotDrawnItemCountListener: (notDrawnItemCount: Int, drawnLines: Int) -> Unit) {
        mOnNotDrawnItemCountListener = onNotDrawnItemCountListener
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )

    /**
     * With auto-measure, RecyclerView runs this layout while measuring, so a wrap_content height
     * follows the rows placed.
     */
    override fun isAutoMeasureEnabled() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        recycler ?: return
        detachAndScrapAttachedViews(recycler)
        addViews(recycler)
    }

    private fun addViews(recycler: RecyclerView.Recycler) {
        // Holds the width still free on the current row, counting down from the full width.
        var widthUsed = width

        var lines = 0
        // An empty adapter reports 0 rows; otherwise the first item opens row 1.
        if (itemCount > 0)
            lines = 1

        var top = 0
        var left = 0
        var right = 0
        var bottom = 0
        // Height, with vertical margins, of the previously placed child.
        var lastTop = 0

        for (i in 0 until itemCount) {
            val child = recycler.getViewForPosition(i)
            addView(child)
            measureChildWithMargins(child, 0, 0)
            val childWidth = (getDecoratedMeasuredWidth(child) +
                    ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) +
                    ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0))
            val childHeight = (getDecoratedMeasuredHeight(child) +
                    ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) +
                    ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))

            // The child does not fit in the remaining width, so it opens a new row unless the
            // collapsed limit is hit.
            if (widthUsed - childWidth < 0) {
                // Stop laying out once the collapsed line limit is reached
                if (lines >= collapseLineCount && isCollapsing) {
                    // Counts the current item too: with 10 items and the limit reached at i = 7, 3
                    // items are reported as not drawn.
                    onDrawn(itemCount - i, lines)
                    // Runs after onDrawn, so the field it reads already holds this pass's count.
                    removeNotAddedView(notDrawnItemCount)
                    return
                }
                widthUsed = width
                left = 0
                // The new row starts below the previous child, offset by that child's height.
                top += lastTop
                right = left + childWidth
                bottom = top + childHeight
                lines++
            } else {
                right += childWidth
                // Turns bottom into top plus this child's height: with top 40, a previous child of
                // 30 (bottom 70) and a new child of 20, bottom becomes 60.
                bottom -= lastTop
                bottom += childHeight
            }

            lastTop = childHeight

            layoutDecoratedWithMargins(child, left, top, right, bottom)
            left += childWidth
            widthUsed -= childWidth
        }
        // Every item fit within the row limit, so the manager marks itself collapsed; with the
        // default 4 rows, a 3-row result while expanded fires the listener and sets the flag.
        if (lines <= collapseLineCount) {
            if (!isCollapsing) {
                mOnUpdateCollapsingProgrammaticallyListener()
            }
            mIsCollapsing = true
        }
        onDrawn(0, lines)
    }

    private fun removeNotAddedView(notDrawnItemCount: Int) {
        for (i in 0..notDrawnItemCount) {
            removeViewAt(itemCount - i)
        }
    }

    /**
     * The listener runs before the field is updated, so reading notDrawnItemCount inside it gives
     * the previous pass's value.
     */
    private fun onDrawn(notDrawnItemCount: Int, drawnLines: Int) {
        mOnNotDrawnItemCountListener(notDrawnItemCount, drawnLines)
        this.notDrawnItemCount = notDrawnItemCount
    }
}
