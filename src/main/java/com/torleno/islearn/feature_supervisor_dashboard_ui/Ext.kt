/*
 * Configures a dashboard RecyclerView. The adapter is always set, but the layout manager, item
 * decoration and view cache size are set only when the adapter implements IDashboardAdapter. On
 * tablets the list is a two-column grid in which diagram and attention items can share a row; on
 * phones it is a single-column list.
 */
package com.torleno.islearn.feature_supervisor_dashboard_ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.ui.fragments.BaseFragment

private const val ITEM_CACHE_SIZE = 10
private const val TABLET_SPAN_COUNT = 2

private const val PHONE_SPAN_COUNT = 1

internal fun BaseFragment.initDashboardList(
    recyclerView: RecyclerView,
    adapter: RecyclerView.Adapter<*>
) {
    recyclerView.adapter = adapter

    // Zero move duration makes reordered items jump into place, while other item animations keep
    // their defaults.
    recyclerView.itemAnimator?.moveDuration = 0

    val dashboardAdapter = adapter as? IDashboardAdapter<*>

    dashboardAdapter?.let { dashboard ->
        recyclerView.layoutManager = if (!recyclerView.context.isPhoneLayout()) {
            GridLayoutManager(requireContext(), TABLET_SPAN_COUNT).apply {
                spanSizeLookup = getDashboardSpanSizeLookup(dashboard::getItemType)
            }
        } else {
            LinearLayoutManager(requireContext())
        }

        recyclerView.addItemDecoration(
            MyTeamItemDecorator(
                itemViewTypeProvider = dashboard::getItemType,
                itemCountProvider = dashboard::getItemCount
            )
        )

        recyclerView.setItemViewCacheSize(ITEM_CACHE_SIZE)
    }
}

private fun getDashboardSpanSizeLookup(
    itemViewTypeProvider: (itemPosition: Int) -> MyTeamItemDecorator.Item
): GridLayoutManager.SpanSizeLookup {
    return object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val itemViewType = itemViewTypeProvider(position)

            return when (itemViewType) {
                // On the two-span tablet grid, a DIAGRAM or ATTENTION item takes one span, which
                // is half the width, and every other type takes both. For example, a DIAGRAM
                // followed by an ATTENTION share one row, and a following item of another type
                // starts a full-width row.
                MyTeamItemDecorator.Item.DIAGRAM,
                MyTeamItemDecorator.Item.ATTENTION -> PHONE_SPAN_COUNT
                else -> TABLET_SPAN_COUNT
            }
        }
    }
}
