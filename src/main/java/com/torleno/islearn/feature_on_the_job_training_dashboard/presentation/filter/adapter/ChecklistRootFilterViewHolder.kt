/*
 * Shows the checklist filter row: a fixed title set once in init and a chooser text naming the
 * current checklist target. Both bind overloads ignore items that are not Checklist and fully
 * redraw from item.target, and a tap on the chooser calls onOpenChecklists.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.adapter

import com.torleno.islearn.core_ui_kit.databinding.ItemFilterChooserBinding
import com.torleno.islearn.coreui.extensions.getString
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.ChecklistFilterState
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.RootFilterItem
import com.torleno.islearn.feature_on_the_job_training_res.R
import com.torleno.islearn.feature_supervisor_dashboard_ui.R as DashboardUiR

internal class ChecklistRootFilterViewHolder(
    private val binding: ItemFilterChooserBinding,
    private val onOpenChecklists: () -> Unit,
) : BaseAdapter.ViewHolder<RootFilterItem, RootItemDiff>(binding.root) {

    init {
        binding.filterTitle.setText(R.string.on_the_job_training_dashboard_filter_checklist)
    }

    override fun bind(item: RootFilterItem) {
        if (item !is RootFilterItem.Checklist) return
        binding.update(item.target)
    }

    override fun bind(item: RootFilterItem, diff: RootItemDiff) {
        if (item !is RootFilterItem.Checklist) return
        binding.update(item.target)
    }

    private fun ItemFilterChooserBinding.update(target: ChecklistFilterState.Target) {
        // The click listener is set again on every bind, but it always calls the same callback.
        selectedFilterName.onClick {
            onOpenChecklists()
        }
        // All shows the shared "all" label from the dashboard UI module, and a specific checklist
        // shows its own name; the when covers both Target cases.
        selectedFilterName.text = when (target) {
            ChecklistFilterState.Target.All -> getString(DashboardUiR.string.subordination_filter_type_all)
            is ChecklistFilterState.Target.Checklist -> target.name
        }
    }
}
