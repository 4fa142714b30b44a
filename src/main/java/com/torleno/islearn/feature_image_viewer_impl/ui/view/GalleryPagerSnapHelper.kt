/*
 * Snaps a RecyclerView one page at a time and reports the current item index to a callback. The
 * index is reported in two ways: every scroll event reports the last completely visible item, and
 * each fling reports the snap target as soon as it is chosen. The callback can therefore fire many
 * times with the same value.
 */
package com.torleno.islearn.feature_image_viewer_impl.ui.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

internal class GalleryPagerSnapHelper : PagerSnapHelper() {

    private var mOnChangePosition: ((Int) -> Unit) = {}

    /**
     * Use this instead of attachToRecyclerView alone, because it also stores the callback and
     * registers the scroll listener. Calling it twice adds a second listener.
     */
    fun attachTo(recyclerView: RecyclerView, changePosition: (Int) -> Unit) {
        mOnChangePosition = changePosition
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Indexes below zero are not reported. This includes -1, which comes back when the
                // layout manager is not a LinearLayoutManager or when no item is fully visible.
                val position =
                    (recyclerView.layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition() ?: -1
                if (position >= 0) {
                    mOnChangePosition(position)
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        attachToRecyclerView(recyclerView)
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, velocityY: Int): Int {
        val position =
            super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        if (position >= 0) {
            mOnChangePosition(position)
        }
        return position
    }
}
