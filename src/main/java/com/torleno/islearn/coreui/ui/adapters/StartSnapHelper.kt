package com.torleno.islearn.coreui.ui.adapters

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps the item nearest the list's start edge to that edge, instead of to the centre.
 */
class StartSnapHelper : LinearSnapHelper() {

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        val helper = helper(layoutManager)
        val distance = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        return if (layoutManager.canScrollHorizontally()) intArrayOf(distance, 0) else intArrayOf(0, distance)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val manager = layoutManager as? LinearLayoutManager ?: return super.findSnapView(layoutManager)
        val first = manager.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return null
        // At the end of the list the last item is shown whole and nothing snaps back.
        if (manager.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1) return null
        val view = manager.findViewByPosition(first) ?: return null
        val helper = helper(manager)
        // The first item snaps back when at least half of it shows, otherwise the next one snaps.
        return if (helper.getDecoratedEnd(view) - helper.startAfterPadding >= helper.getDecoratedMeasurement(view) / 2) {
            view
        } else {
            manager.findViewByPosition(first + 1)
        }
    }

    private fun helper(layoutManager: RecyclerView.LayoutManager): OrientationHelper =
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper.createHorizontalHelper(layoutManager)
        } else {
            OrientationHelper.createVerticalHelper(layoutManager)
        }
}
