/*
 * Shows the subordination-type filter as three fixed single-select rows (all, functional, linear)
 * and reports taps through onSelect. Labels, click handlers and the hidden divider are set once in
 * init, so each bind only refreshes which row shows the selected icon. Both bind overloads ignore
 * any RootFilterItem other than Subordination and leave the view as it was. The payload overload
 * ignores its diff and redraws all three icons.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.filters.adapter

import com.torleno.islearn.coreui.extensions.drawable
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.SubordinationTypeFilter
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.RootFilterItem
import com.torleno.islearn.feature_supervisor_dashboard_ui.R
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemFilterSingleSelectBinding

internal class SubordinationRootFilterViewHolder(
    private val binding: ItemFilterSingleSelectBinding,
    private val onSelect: (SubordinationTypeFilter) -> Unit
) : BaseAdapter.ViewHolder<RootFilterItem, RootFilterAdapter.RootItemDiff>(binding.root) {

    init {
        binding.filterTitle.setText(R.string.filters_subordination_type_title)
        binding.item1.itemName.setText(R.string.subordination_filter_type_all)
        // A tap only calls onSelect and does not touch the icons. The new selection appears only
        // after an item carrying that filter is bound again.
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
        // Only the third row hides its divider; the first two keep theirs.
        binding.item3.divider.gone()
    }

    override fun bind(item: RootFilterItem) {
        if (item !is RootFilterItem.Subordination) return

        update(item.filter)
    }

    override fun bind(item: RootFilterItem, diff: RootFilterAdapter.RootItemDiff) {
        if (item !is RootFilterItem.Subordination) return

        update(item.filter)
    }

    /**
     * Each row's check is independent. ALL, FUNCTIONAL or LINEAR marks exactly one row as
     * selected, while a value matching none of the three branches leaves every row showing the
     * unselected drawable.
     */
    private fun update(type: SubordinationTypeFilter) {
        with(binding) {
            item1.selectedIcon.background = when (type) {
                SubordinationTypeFilter.ALL -> drawable(com.torleno.islearn.core_ui_kit.R.drawable.ic_item_selected_2)
                else -> drawable(com.torleno.islearn.core_ui_kit.R.drawable.ic_item_unselected)
            }
            item2.selectedIcon.background = when (type) {
                SubordinationTypeFilter.FUNCTIONAL -> drawable(com.torleno.islearn.core_ui_kit.R.drawable.ic_item_selected_2)
                else -> drawable(com.torleno.islearn.core_ui_kit.R.drawable.ic_item_unselected)
            }
            item3.selectedIcon.background = when (type) {
                SubordinationTypeFilter.LINEAR -> drawable(com.torleno.islearn.core_ui_kit.R.drawable.ic_item_selected_2)
                else -> drawable(com.torleno.islearn.core_ui_kit.R.drawable.ic_item_unselected)
            }
        }
    }
}
