/*
 * Shows the dashboard's filter bar as a nested RecyclerView of tabs driven by
 * TabFilterItemAdapter, which receives the three string mappers and the filters callback. Setup
 * happens once in init: animations are turned off, the adapter is attached and a spacing
 * decoration is added. Both bind overloads accept only DashboardItem.Filters and pass its whole
 * item list to that adapter.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.ui.adapter.viewHolder

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreui.extensions.isRtl
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.coreutils.extensions.dp
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.DashboardItem
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.item.IFiltersItemCallback
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping.ChecklistFilterStringMapper
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.TabFilterItemAdapter
import com.torleno.islearn.feature_on_the_job_training_dashboard.ui.adapter.ItemDiff
import com.torleno.islearn.feature_supervisor_dashboard_ui.SubordinationTypeFilterStringMapper
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemDashboardFiltersBinding
import com.torleno.islearn.feature_supervisor_dashboard_ui.filters.period.PeriodFilterStringMapper

class FiltersViewHolder(
    binding: ItemDashboardFiltersBinding,
    private val checklistFilterStringMapper: ChecklistFilterStringMapper,
    private val periodFilterStringMapper: PeriodFilterStringMapper,
    private val subordinationTypeFilterStringMapper: SubordinationTypeFilterStringMapper,
    private val itemCallback: IFiltersItemCallback,
) : BaseAdapter.ViewHolder<DashboardItem, ItemDiff>(binding.root) {

    private val mAdapter by uiLazy {
        TabFilterItemAdapter(
            checklistFilterStringMapper,
            periodFilterStringMapper,
            subordinationTypeFilterStringMapper,
            itemCallback,
        )
    }

    init {
        // Without an item animator, resubmitted tab lists update in place with no change
        // animation.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildLayoutPosition(view)
                // Position 0 gets no gap and tabs at positions 1, 2 and so on get 8dp each, so
                // spacing falls only between tabs. With three tabs, positions 1 and 2 each get 8dp
                // before them.
                val spacing = if (position == 0 || position == mAdapter.itemCount) 0 else 8.dp

                // The gap goes on the leading edge: the right side in right-to-left layouts and
                // the left side otherwise.
                if (binding.root.resources.isRtl()) {
                    outRect.right = spacing
                } else {
                    outRect.left = spacing
                }
            }
        })
    }

    override fun bind(item: DashboardItem) {
        if (item !is DashboardItem.Filters) return

        mAdapter.submitList(item.items)
    }

    override fun bind(item: DashboardItem, diff: ItemDiff) {
        if (item !is DashboardItem.Filters) return

        // The diff value is not used here; any change resubmits the full filter list.
        mAdapter.submitList(item.items)
    }
}
