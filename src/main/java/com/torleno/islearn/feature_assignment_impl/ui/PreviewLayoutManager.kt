/*
 * Positions preview cells in rows of a span count read from resources, with each cell measured as
 * an exact square. Every layout pass starts from scratch: all attached views are scrapped, and
 * every adapter item is then placed left to right, wrapping to a new row when the current one is
 * full. The cell side is the width left after the gaps between cells, divided by the span count
 * and capped at a maximum size. Auto-measure lets the RecyclerView size itself around the children
 * placed here. Under RTL each child gets the same 180° rotation that initPreview applies to the
 * list, so the two flips cancel for the child's content.
 */
package com.torleno.islearn.feature_assignment_impl.ui

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreui.extensions.isRtl
import com.torleno.islearn.feature_assignment_impl.R
import kotlin.math.min

/**
 * Lays out the previews in rows of [mSpanCount] square cells.
 */
internal class PreviewLayoutManager(
    private val resources: Resources
) : RecyclerView.LayoutManager() {

    /**
     * Read from resources on every access, so each layout pass uses the value for the current
     * configuration.
     */
    private val mSpanCount: Int
        get() = resources.getInteger(R.integer.attachment_previews_span_count)

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT,
        )
    }

    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        recycler ?: return
        // Detaching every view first means positions are always rebuilt from item 0, and every
        // item is laid out, with no handling for scrolling.
        detachAndScrapAttachedViews(recycler)
        addViews(recycler)
    }

    private fun addViews(
        recycler: RecyclerView.Recycler
    ) {
        // horizontalEdge and verticalEdge are the right and bottom edges of the current cell, and
        // decoratedTop is the top of the current row.
        var horizontalEdge = 0
        var verticalEdge = 0
        var decoratedTop = 0
        var spanCounter = 0
        var prevDecoratedHeight = 0
        for (i in 0..<itemCount) {
            val child = recycler.getViewForPosition(i)
            addView(child)
            val size = getSize()
            val spec = View.MeasureSpec.makeMeasureSpec(
                size,
                View.MeasureSpec.EXACTLY
            )
            child.measure(spec, spec)
            val decorationMargins = Rect()
            calculateItemDecorationsForChild(child, decorationMargins)
            val decoratedWidth =
                child.measuredWidth + decorationMargins.left + decorationMargins.right
            val decoratedHeight =
                child.measuredHeight + decorationMargins.bottom + decorationMargins.top

            var decoratedLeft = horizontalEdge
            // With a span of 3 and 100px decorated cells, items 0 to 2 get left edges 0, 100 and
            // 200; item 3 finds the counter at 3, so it starts at left 0 and top 100.
            if (spanCounter == mSpanCount) {
                // start a new row
                decoratedLeft = 0
                horizontalEdge = decoratedWidth
                decoratedTop += prevDecoratedHeight
                spanCounter = 0
                verticalEdge += decoratedHeight
            } else {
                horizontalEdge += decoratedWidth
                // Taking away the previous height and adding the current one keeps the bottom edge
                // at row top plus this cell's height; for the first item the previous height is 0.
                verticalEdge -= prevDecoratedHeight
                verticalEdge += decoratedHeight
            }
            layoutDecoratedWithMargins(
                child,
                decoratedLeft, decoratedTop,
                horizontalEdge, verticalEdge
            )
            spanCounter += 1

            child.rotationY = if (resources.isRtl()) MIRROR_ROTATION else 0f

            prevDecoratedHeight = decoratedHeight
        }
    }

    private fun getSize(): Int {
        val itemsSpacing = resources.getDimensionPixelSize(R.dimen.attachment_previews_spacing)
        val previewMaxSize = resources.getDimensionPixelSize(R.dimen.attachment_preview_max_size)
        val shrinkSpacing = itemsSpacing * (mSpanCount - 1)
        // Width 1000, spacing 10 and a span of 3 give 1000 - 20 = 980, and 980 / 3 = 326, which is
        // then capped by the maximum preview size.
        val spaceExceptSpacing = width - shrinkSpacing
        return min(spaceExceptSpacing / mSpanCount, previewMaxSize)
    }

    companion object {
        const val MIRROR_ROTATION = 180f
    }
}
