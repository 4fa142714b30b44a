/*
 * Adds horizontal spacing around the tiles of a learning-track list, only on phone layouts. The
 * outer edges get a full margin and the gaps between tiles get half a margin.
 */
package com.torleno.islearn.content_list_impl.ui.adapter.legacy

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.feature_content_list_impl.R

class LearningTracksItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * Margin in pixels, read from resources on the first call and cached after that; null means it
     * has not been read yet.
     */
    private var mMargin: Int? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!parent.context.isPhoneLayout()) {
            return
        }
        val margin = mMargin ?: parent.resources.getDimensionPixelSize(R.dimen.learning_track_tile_margin).also {
            mMargin = it
        }
        val itemPos: Int = parent.getChildAdapterPosition(view)
        val isOnlyItem: Boolean = (parent.adapter?.itemCount ?: 0) == 1
        val isLastItem: Boolean = itemPos == (parent.adapter?.itemCount ?: 0) - 1
        // With a margin of 16 and three items, item 0 gets left 16 and right 8, item 1 gets right
        // 8, and item 2 gets right 16. Each gap is 8 and both ends are 16. The left side of
        // non-first items is never set here.
        when (itemPos) {
            0 -> if (isOnlyItem) {
                outRect.left = margin
                outRect.right = margin
            } else {
                outRect.left = margin
                outRect.right = margin / 2
            }
            else -> if (isLastItem) {
                outRect.right = margin
            } else {
                outRect.right = margin / 2
            }
        }
    }
}
