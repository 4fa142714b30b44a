/*
 * Renders the enrollment-type filter block in one of two layouts, chosen by the concrete binding
 * type. The single-select layout lists three options and is driven by item.filter; the
 * multi-select layout lists three other options and is driven by item.filterV2. Row texts and
 * click handlers are wired once in init, and each bind only redraws the selection icons without
 * reading the diff. A tap reports the row's EnrollmentTypeFilter to onClick and leaves the icons
 * unchanged until a later bind brings the new selection.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.filters.adapter

import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.torleno.islearn.core_ui_kit.databinding.ItemMultiSelectableBinding
import com.torleno.islearn.core_ui_kit.databinding.ItemSingleSelectableBinding
import com.torleno.islearn.coreui.extensions.drawable
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.RootFilterItem
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.EnrollmentTypeFilter
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.EnrollmentTypeFilter.ALL
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.EnrollmentTypeFilter.ASSIGNED_BY_ADMINISTRATOR
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.EnrollmentTypeFilter.CATALOG
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.EnrollmentTypeFilter.ENROLLED_BY_SUPERVISOR
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.EnrollmentTypeFilter.REQUIRED
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.filter.EnrollmentTypeFilter.SELF_ENROLLED
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.filters.adapter.RootFilterAdapter.RootItemDiff
import com.torleno.islearn.feature_supervisor_dashboard_ui.R
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemFilterMultiSelectBinding
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemFilterSingleSelectBinding

class EnrollmentRootFilterViewHolder(
    private val binding: ViewBinding,
    private val onClick: (EnrollmentTypeFilter) -> Unit,
) : BaseAdapter.ViewHolder<RootFilterItem, RootItemDiff>(binding.root) {

    /**
     * Takes the title view from whichever of the two supported bindings was passed; for any other
     * ViewBinding it stays null, no rows are wired and update draws nothing.
     */
    private val filterTitle: TextView? = (binding as? ItemFilterMultiSelectBinding)?.filterTitle
        ?: (binding as? ItemFilterSingleSelectBinding)?.filterTitle

    init {
        filterTitle?.setText(R.string.filters_enrollment_type_title)
        // Rows must be wired here, before the first bind, because update only touches the icons.
        if (binding is ItemFilterSingleSelectBinding) {
            renderSingleList(binding)
        } else if (binding is ItemFilterMultiSelectBinding) {
            renderMultiList(binding)
        }
    }

    override fun bind(item: RootFilterItem) {
        if (item !is RootFilterItem.Enrollment) return

        update(item.filter, item.filterV2)
    }

    override fun bind(item: RootFilterItem, diff: RootItemDiff) {
        if (item !is RootFilterItem.Enrollment) return

        update(item.filter, item.filterV2)
    }

    /**
     * The single layout compares against one nullable value and the multi layout against a list,
     * so each layout reads only its own field of the item.
     */
    private fun update(type: EnrollmentTypeFilter?, typeV2: List<EnrollmentTypeFilter>?) {
        if (binding is ItemFilterSingleSelectBinding) {
            drawIcon(binding.item1, ALL, type)
            drawIcon(binding.item2, REQUIRED, type)
            drawIcon(binding.item3, CATALOG, type)
        } else if (binding is ItemFilterMultiSelectBinding) {
            drawIcon(binding.item1, ASSIGNED_BY_ADMINISTRATOR, typeV2)
            drawIcon(binding.item2, SELF_ENROLLED, typeV2)
            drawIcon(binding.item3, ENROLLED_BY_SUPERVISOR, typeV2)
        }
    }

    private fun renderSingleList(binding: ItemFilterSingleSelectBinding) {
        setTextAndOnClick(binding.item1, R.string.enrollment_filter_type_all, ALL)
        setTextAndOnClick(binding.item2, R.string.enrollment_filter_type_enrolled, REQUIRED)
        setTextAndOnClick(binding.item3, R.string.enrollment_filter_type_catalog, CATALOG)
        // The third row is the last in the block, so its divider is hidden.
        binding.item3.divider.gone()
    }

    private fun renderMultiList(binding: ItemFilterMultiSelectBinding) {
        setTextAndOnClick(binding.item1, R.string.enrollment_filter_type_assigned_by_administrator, ASSIGNED_BY_ADMINISTRATOR)
        setTextAndOnClick(binding.item2, R.string.enrollment_filter_type_self_registration, SELF_ENROLLED)
        setTextAndOnClick(binding.item3, R.string.enrollment_filter_type_recommendation_of_the_supervisor, ENROLLED_BY_SUPERVISOR)
        binding.item3.divider.gone()
    }

    /**
     * Two overloads exist because single-select and multi-select rows are separate generated
     * binding classes that both have itemName and root.
     */
    private fun setTextAndOnClick(itemBinding: ItemSingleSelectableBinding, text: Int, type: EnrollmentTypeFilter) = with(itemBinding) {
        itemName.setText(text)
        root.onClick { onClick(type) }
    }

    private fun setTextAndOnClick(itemBinding: ItemMultiSelectableBinding, text: Int, type: EnrollmentTypeFilter) = with(itemBinding) {
        itemName.setText(text)
        root.onClick { onClick(type) }
    }

    /**
     * Radio-style icon, selected only when type equals value, so a null type leaves all three rows
     * unselected; for example, type = CATALOG marks only item3.
     */
    private fun drawIcon(itemBinding: ItemSingleSelectableBinding, value: EnrollmentTypeFilter, type: EnrollmentTypeFilter?) = with(itemBinding) {
        selectedIcon.background = if (type == value) drawable(com.torleno.islearn.core_ui_kit.R.drawable.ic_item_selected_2) else drawable(com.torleno.islearn.core_ui_kit.R.drawable.ic_item_unselected)
    }

    /**
     * Checkbox icon, checked when the list contains value; a null list gives null, which is not
     * true, so every row is unchecked, while [SELF_ENROLLED] checks only item2.
     */
    private fun drawIcon(itemBinding: ItemMultiSelectableBinding, value: EnrollmentTypeFilter, types: List<EnrollmentTypeFilter>?) = with(itemBinding) {
        selectedIcon.background = if (types?.contains(value) == true) drawable(com.torleno.islearn.core_ui_kit.R.drawable.ic_checkbox_selected_2) else drawable(com.torleno.islearn.core_ui_kit.R.drawable.ic_checkbox_unselected_2)
    }
}
