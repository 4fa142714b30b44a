package com.torleno.islearn.corecontentui.ui.utils

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.coreui.R
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.ui.MainGridHelper

class ContentListItemDecoration(private val withTopOffset: Boolean = false) : RecyclerView.ItemDecoration() {

    var isCatalogCategories = false

    var hasLearningTracks = false

    var withBottomOffset = false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.context.isPhoneLayout()) {
            getPhoneItemOffsets(outRect, view, parent)
        } else {
            getTabletItemOffsets(outRect, view, parent)
        }
    }

    private fun getPhoneItemOffsets(outRect: Rect, view: View, parent: RecyclerView) {
        // On phones only catalog-category grids get insets; every other list keeps zero offsets.
        if (!isCatalogCategories) return

        val offset = MainGridHelper.getMargin(parent.context)
        // This assumes two columns. The outer edge gets the full margin and the inner edge half,
        // so the gap between columns equals one margin. With margin 16, the left item gets 16/8
        // and the right item 8/16.
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.left = offset
            outRect.right = offset / 2
        } else {
            outRect.left = offset / 2
            outRect.right = offset
        }
    }


    private fun getTabletItemOffsets(outRect: Rect, view: View, parent: RecyclerView) {
        val adapterPosition = parent.getChildAdapterPosition(view)
        val layoutManager = parent.layoutManager as? GridLayoutManager
        // When learning tracks are shown, the item at position 0 gets no insets. Layout managers
        // that are not grids get none either.
        if ((hasLearningTracks && adapterPosition == 0) || layoutManager == null)
            return

        val spanCount = layoutManager.spanCount
        val gutter = MainGridHelper.getGutter(parent.context)
        // Half a gutter on each side puts neighbouring items a full gutter apart.
        val space = gutter / 2

        outRect.left = space
        outRect.right = space

        outRect.bottom = gutter
        if (adapterPosition < spanCount && withTopOffset) {
            //add top spaces for the first row
            outRect.top = space
        }

        if (isLastLine(parent.layoutManager?.itemCount ?: 0, adapterPosition, spanCount) && withBottomOffset) {
            //add last vertical item spaces for the last row
            outRect.bottom = parent.context.resources.getDimensionPixelSize(R.dimen.content_bottom_margin)
        }
    }

    companion object {
        /**
         * Counts the items after this one, padded by the empty cells of the last row. With 10
         * items and span 3, position 9 gives 0+2=2 (below 3, so last row) and position 8 gives
         * 1+2=3 (not last). With span 1 the padding is always 0, so only the final position
         * matches.
         */
        fun isLastLine(itemCount: Int, adapterPosition: Int, spanCount: Int): Boolean {
            var innerItemCount = itemCount
            innerItemCount -= (1 + adapterPosition)

            innerItemCount += (spanCount - itemCount % spanCount) % spanCount

            if (spanCount > 1) {
                return innerItemCount < spanCount
            } else {
                return innerItemCount == 0
            }
        }
    }
}
