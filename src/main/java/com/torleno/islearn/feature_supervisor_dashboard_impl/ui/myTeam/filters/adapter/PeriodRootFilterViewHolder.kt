/*
 * Shows the period filter row, with a fixed title and a text form of the current Period made by
 * periodFilterStringMapper, for RootFilterItem.Period items. Both bind overloads ignore the diff.
 * Tapping the text calls onOpenPeriods, and the newly chosen period comes back through a later
 * bind.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.filters.adapter

import com.torleno.islearn.core_ui_kit.databinding.ItemFilterChooserBinding
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.feature_supervisor_dashboard_api.presentation.Period
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.RootFilterItem
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.filters.adapter.RootFilterAdapter.RootItemDiff
import com.torleno.islearn.feature_supervisor_dashboard_ui.R
import com.torleno.islearn.feature_supervisor_dashboard_ui.filters.period.PeriodFilterStringMapper

class PeriodRootFilterViewHolder(
    private val periodFilterStringMapper: PeriodFilterStringMapper,
    private val binding: ItemFilterChooserBinding,
    private val onOpenPeriods: () -> Unit,
) : BaseAdapter.ViewHolder<RootFilterItem, RootItemDiff>(binding.root) {

    init {
        binding.filterTitle.setText(R.string.filter_period_title)
    }

    override fun bind(item: RootFilterItem) {
        if (item !is RootFilterItem.Period) return
        update(item.period)
    }

    /**
     * Written as an expression that is Unit on both branches, so it acts like the other bind:
     * items that are not periods are skipped.
     */
    override fun bind(item: RootFilterItem, diff: RootItemDiff) = if (item !is RootFilterItem.Period) {
        Unit
    } else {
        update(item.period)
    }

    private fun update(period: Period) {
        periodFilterStringMapper.map(period)
        binding.selectedFilterName.onClick { onOpenPeriods() }
        binding.selectedFilterName.text = periodFilterStringMapper.map(period)
    }
}
