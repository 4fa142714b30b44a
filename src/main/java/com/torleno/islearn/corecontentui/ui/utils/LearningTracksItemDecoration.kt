/*
 * Adds horizontal spacing between learning-track tiles on phone layouts only, and does nothing on
 * other layouts. The first tile gets a full left margin and the last a full right margin. The
 * tiles in between get half a margin on the right only.
 */
package com.torleno.islearn.corecontentui.ui.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.corecontentui.R
import com.torleno.islearn.coreui.extensions.isPhoneLayout

class LearningTracksItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * Margin in pixels, read from resources on the first phone-layout call and reused afterwards.
     */
    private var mMargin: Int? = null

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val context = parent.context
        if (!context.isPhoneLayout()) return
        val tilesSpacing = mMargin
            ?: parent.resources.getDimensionPixelSize(R.dimen.learning_track_tile_margin)
                .also { mMargin = it }

        val viewPosition = parent.getChildAdapterPosition(view)
        val adapterItemsCount = parent.adapter?.itemCount ?: 0
        val isSingleItem = adapterItemsCount == 1
        val isLastItem = viewPosition == adapterItemsCount - 1

        // With a 16 px margin and three items, position 0 gets left 16 and right 8, position 1
        // right 8, and position 2 right 16. A lone item gets 16 on both sides.
        when (viewPosition) {
            0 -> {
                if (isSingleItem) {
                    outRect.left = tilesSpacing
                    outRect.right = tilesSpacing
                } else {
                    outRect.left = tilesSpacing
                    outRect.right = tilesSpacing / 2
                }
            }
            else -> if (isLastItem)
                outRect.right = tilesSpacing
            else
                outRect.right = tilesSpacing / 2
        }
    }
}
