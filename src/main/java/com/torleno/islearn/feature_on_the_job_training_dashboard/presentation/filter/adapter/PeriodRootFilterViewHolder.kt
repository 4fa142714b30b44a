/*
 * Shows the period filter row: a fixed title set in init and a chooser whose text is the current
 * Period turned into a label by PeriodFilterStringMapper. Both bind overloads ignore items that
 * are not Period and redraw the whole row, and a tap on the chooser calls onOpenPeriods.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.adapter

import com.torleno.islearn.core_ui_kit.databinding.ItemFilterChooserBinding
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.RootFilterItem
import com.torleno.islearn.feature_supervisor_dashboard_api.presentation.Period
import com.torleno.islearn.feature_supervisor_dashboard_ui.R
import com.torleno.islearn.feature_supervisor_dashboard_ui.filters.period.PeriodFilterStringMapper

internal class PeriodRootFilterViewHolder(
    private val periodFilterStringMapper: PeriodFilterStringMapper,
    private val binding: ItemFilterChooserBinding,
    private val onOpenPeriods: () -> Unit,
) : BaseAdapter.ViewHolder<RootFilterItem, RootItemDiff>(binding.root) {

    init {
        binding.filterTitle.setText(R.string.filter_period_title)
    }

    override fun bind(item: RootFilterItem) {
        if (item !is RootFilterItem.Period) return
        binding.update(item.period)
    }

    override fun bind(item: RootFilterItem, diff: RootItemDiff) {
        if (item !is RootFilterItem.Period) return
        binding.update(item.period)
    }

    private fun ItemFilterChooserBinding.update(period: Period) {
        periodFilterStringMapper.map(period)
        selectedFilterName.onClick {
            onOpenPeriods()
        }
        // The label comes from the injected mapper, so how each Period reads is set there.
        selectedFilterName.text = periodFilterStringMapper.map(period)
    }
}
