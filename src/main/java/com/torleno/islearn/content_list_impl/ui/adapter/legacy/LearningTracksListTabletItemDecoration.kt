/*
 * Adds horizontal spacing around learning-track tiles, only on non-phone layouts, as the
 * counterpart of the phone decoration. It reads the margin dimension fresh on each call instead of
 * caching it.
 */
package com.torleno.islearn.content_list_impl.ui.adapter.legacy

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.feature_content_list_impl.R

class LearningTracksListTabletItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The base implementation zeroes the rect, so the early return below leaves the tile with
        // no offsets.
        super.getItemOffsets(outRect, view, parent, state)

        if (view.context.isPhoneLayout()) {
            return
        }

        val isOnlyItem: Boolean = (parent.adapter?.itemCount ?: 0) == 1
        val itemPos: Int = parent.getChildAdapterPosition(view)

        // A single tile gets the full margin on both sides.
        if (isOnlyItem) {
            outRect.left = view.resources.getDimensionPixelSize(R.dimen.learning_track_tile_margin)
            outRect.right = outRect.left
        } else {
            val isLastItem: Boolean = itemPos == (parent.adapter?.itemCount ?: 0) - 1
            val isFirstItem: Boolean = itemPos == 0

            // With a margin of 24 and three items, item 0 gets left 24 and right 12, item 1 gets
            // left 0 and right 12, and item 2 gets left 0 and right 24. Gaps are 12 and both ends
            // are 24.
            outRect.right = when {
                isLastItem -> view.resources.getDimensionPixelSize(R.dimen.learning_track_tile_margin)
                else -> view.resources.getDimensionPixelSize(R.dimen.learning_track_tile_margin) / 2
            }

            outRect.left = when {
                isFirstItem -> view.resources.getDimensionPixelSize(R.dimen.learning_track_tile_margin)
                else -> 0
            }
        }
    }
}
