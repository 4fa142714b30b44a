/*
 * Sets an app bar's elevation from the list's scroll position. The bar stays flat when the whole
 * list fits on screen; otherwise elevation grows with the scroll offset up to a dimension-defined
 * maximum. Callers reset it with resetAppBarElevation and update it from each scroll event.
 */
package com.torleno.islearn.corecontentui.ui.utils

import android.content.res.Resources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.torleno.islearn.corecontentui.R

object ContentListAppBarElevationHelper {

    fun resetAppBarElevation(appBarLayout: AppBarLayout) {
        appBarLayout.elevation = 0F
    }

    fun onScrolled(
        recyclerView: RecyclerView,
        appBarLayout: AppBarLayout,
        resources: Resources
    ) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val first = layoutManager.findFirstCompletelyVisibleItemPosition()
            val last = layoutManager.findLastCompletelyVisibleItemPosition()

            // The list cannot scroll when both the first and last items are fully visible. This
            // check runs only for linear layout managers.
            val isNothingToScroll = first == 0 && last == layoutManager.itemCount - 1
            if(isNothingToScroll) {
                appBarLayout.elevation = 0F
                return
            }
        }

        val catalogItemSpace =
            resources.getDimensionPixelSize(R.dimen.content_tile_vertical_spacing)
        val scrollY = recyclerView.computeVerticalScrollOffset()
        // Elevation ramps over one tile spacing. With 16 px spacing and 8 px scrolled, the bar
        // gets half the maximum; from 16 px on it gets the full value.
        val relativeScroll = if (scrollY < catalogItemSpace) {
            scrollY.toFloat() / catalogItemSpace
        } else {
            1f
        }

        val elevation = resources.getDimensionPixelSize(R.dimen.content_list_toolbar_elevation)

        appBarLayout.elevation = relativeScroll * elevation
    }
}
