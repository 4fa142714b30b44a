/*
 * Adds horizontal tile spacing for non-phone layouts and reads the margin dimension on every call.
 * A single tile gets the full margin on both sides. Otherwise the first tile gets a full left
 * margin and the last a full right margin. The other tiles get half a margin on the right and none
 * on the left.
 */
package com.torleno.islearn.corecontentui.ui.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.corecontentui.R
import com.torleno.islearn.coreui.extensions.isPhoneLayout

class LearningTracksListTabletItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base implementation zeroes all four sides, so any side not set below stays zero.
        super.getItemOffsets(outRect, view, parent, state)

        val context = view.context
        if (context.isPhoneLayout())
            return

        val tileSpacing: Int
        val adapterItemsCount = parent.adapter?.itemCount ?: 0
        val isSingleItem = adapterItemsCount == 1
        val itemPosition = parent.getChildAdapterPosition(view)

        if (isSingleItem) {
            tileSpacing = view.resources.getDimensionPixelSize(R.dimen.learning_track_tile_margin)
            outRect.right = tileSpacing
            outRect.left = tileSpacing
        } else {
            val isLastItem = itemPosition == adapterItemsCount - 1
            val isFirstItem = itemPosition == 0
            tileSpacing = view.resources.getDimensionPixelSize(R.dimen.learning_track_tile_margin)
            // With a 16 px margin and two items, the first gets left 16 and right 8; the second
            // gets left 0 and right 16.
            outRect.right = if (isLastItem) tileSpacing else tileSpacing / 2
            outRect.left = if (isFirstItem) tileSpacing else 0
        }
    }
}
