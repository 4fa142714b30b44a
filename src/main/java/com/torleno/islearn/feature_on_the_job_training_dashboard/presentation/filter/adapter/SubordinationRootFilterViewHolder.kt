/*
 * Shows the subordination type filter as a single-select list of three fixed rows for ALL,
 * FUNCTIONAL and LINEAR. Row labels and click handlers are set once in init, and each handler
 * reports its own constant to onSelect without changing the view. The selection marks change only
 * when bind runs with a Subordination item, so a tap shows as selected only after the caller binds
 * the new filter.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.adapter

import com.torleno.islearn.coreui.extensions.drawable
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.filter.RootFilterItem
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.SubordinationTypeFilter
import com.torleno.islearn.feature_supervisor_dashboard_ui.R
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemFilterSingleSelectBinding
import com.torleno.islearn.core_ui_kit.R as UiKitR

internal class SubordinationRootFilterViewHolder(
    private val binding: ItemFilterSingleSelectBinding,
    private val onSelect: (SubordinationTypeFilter) -> Unit,
) : BaseAdapter.ViewHolder<RootFilterItem, RootItemDiff>(binding.root) {

    init {
        binding.filterTitle.setText(R.string.filters_subordination_type_title)

        // Rows are tied to constants by position: item1 is ALL, item2 is FUNCTIONAL, item3 is
        // LINEAR, and update uses the same mapping.
        binding.item1.itemName.setText(R.string.subordination_filter_type_all)
        binding.item1.root.onClick {
            onSelect(SubordinationTypeFilter.ALL)
        }
        binding.item2.itemName.setText(R.string.subordination_filter_type_functional)
        binding.item2.root.onClick {
            onSelect(SubordinationTypeFilter.FUNCTIONAL)
        }
        binding.item3.itemName.setText(R.string.subordination_filter_type_linear)
        binding.item3.root.onClick {
            onSelect(SubordinationTypeFilter.LINEAR)
        }
        // Only the last row loses its divider, so no line shows below the list.
        binding.item3.divider.gone()
    }

    override fun bind(item: RootFilterItem) {
        if (item !is RootFilterItem.Subordination) return
        binding.update(item.filter)
    }

    /**
     * The diff is ignored, so a partial rebind resets all three icons.
     */
    override fun bind(item: RootFilterItem, diff: RootItemDiff) {
        if (item !is RootFilterItem.Subordination) return
        binding.update(item.filter)
    }

    /**
     * Each row is checked on its own, so for a FUNCTIONAL filter item2 gets ic_item_selected_2
     * while item1 and item3 get ic_item_unselected; a value matching none of the three leaves
     * every row unselected.
     */
    private fun ItemFilterSingleSelectBinding.update(type: SubordinationTypeFilter) {
        item1.selectedIcon.background = if (type == SubordinationTypeFilter.ALL) {
            drawable(UiKitR.drawable.ic_item_selected_2)
        } else {
            drawable(UiKitR.drawable.ic_item_unselected)
        }
        item2.selectedIcon.background = if (type == SubordinationTypeFilter.FUNCTIONAL) {
            drawable(UiKitR.drawable.ic_item_selected_2)
        } else {
            drawable(UiKitR.drawable.ic_item_unselected)
        }
        item3.selectedIcon.background = if (type == SubordinationTypeFilter.LINEAR) {
            drawable(UiKitR.drawable.ic_item_selected_2)
        } else {
            drawable(UiKitR.drawable.ic_item_unselected)
        }
    }
}
