/*
 * Binds a fixed-period row: a title looked up from the period type, and a selected or unselected
 * icon. The full bind sets both and attaches the row click listener. The partial bind always
 * resets the title and the listener, but redraws the icon only when the first payload lists
 * SELECTED_ICON. A click on an unselected row hands the item to the adapter's selection callback.
 */
package com.torleno.islearn.feature_supervisor_dashboard_ui.filters.period

import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.core_ui_kit.databinding.ItemSingleSelectableBinding
import com.torleno.islearn.coreui.extensions.drawable
import com.torleno.islearn.feature_supervisor_dashboard_api.presentation.Period
import com.torleno.islearn.feature_supervisor_dashboard_api.presentation.UIPeriodFilter

internal class FixedPeriodViewHolder(
    private val binding: ItemSingleSelectableBinding,
    private val onSelectedIconClick: (UIPeriodFilter) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: UIPeriodFilter.Fixed) {
        binding.apply {
            itemName.text = getTitle(root.resources, item.type)
            updateSelectedIcon(item.isSelected)
            setOnSelectedIconClickListener(item)
        }
    }

    /**
     * Returns null when the first payload is not a list and Unit otherwise; the adapter ignores
     * the result. Only payloads[0] is read, so the list must not be empty, and the adapter sends
     * empty lists to the full bind instead.
     */
    fun bind(item: UIPeriodFilter.Fixed, payloads: MutableList<Any>): Unit? {
        binding.apply {
            // The title is set even on a partial bind, so a changed type still shows its own text.
            itemName.text = getTitle(root.resources, item.type)
        }
        setOnSelectedIconClickListener(item)
        // The first payload holds the list of changed parts of the item
        return (payloads[0] as? List<*>)?.forEach { value ->
            if (value is ItemsDiff) {
                // Payloads after the first are never read, unlike in the custom row, which reads
                // all of them.
                bindDiff(item, value)
            }
        }
    }

    private fun bindDiff(item: UIPeriodFilter.Fixed, diff: ItemsDiff) {
        when (diff) {
            // START_DATE and END_DATE have no view in this row, so they fall into the empty
            // branch.
            ItemsDiff.SELECTED_ICON -> updateSelectedIcon(item.isSelected)
            else -> {}
        }
    }

    private fun updateSelectedIcon(isSelected: Boolean) {
        binding.apply {
            selectedIcon.background =
                if (isSelected) drawable(R.drawable.ic_item_selected_2)
                else drawable(R.drawable.ic_item_unselected)
        }
    }

    private fun setOnSelectedIconClickListener(item: UIPeriodFilter.Fixed) {
        binding.apply {
            root.setOnClickListener {
                // Ignored when the row is already selected, so the callback fires only when the
                // selection changes.
                if (!item.isSelected) {
                    onSelectedIconClick.invoke(item)
                }
            }
        }
    }

    /**
     * The when assigns a value, so it must cover every type; it uses the same string resources as
     * PeriodFilterStringMapper, and a new type needs an entry in both.
     */
    private fun getTitle(resources: Resources, type: Period.FixedPeriodType): String {
        val resId = when (type) {
            Period.FixedPeriodType.LAST_THIRTY_DAYS -> com.torleno.islearn.feature_supervisor_dashboard_ui.R.string.period_filter_last_thirty
            Period.FixedPeriodType.LAST_NINETY_DAYS -> com.torleno.islearn.feature_supervisor_dashboard_ui.R.string.period_filter_last_ninety
            Period.FixedPeriodType.THIS_WEEK -> com.torleno.islearn.feature_supervisor_dashboard_ui.R.string.period_filter_this_week
            Period.FixedPeriodType.LAST_WEEK -> com.torleno.islearn.feature_supervisor_dashboard_ui.R.string.period_filter_last_week
            Period.FixedPeriodType.THIS_MONTH -> com.torleno.islearn.feature_supervisor_dashboard_ui.R.string.period_filter_this_month
            Period.FixedPeriodType.LAST_MONTH -> com.torleno.islearn.feature_supervisor_dashboard_ui.R.string.period_filter_last_month
            Period.FixedPeriodType.THIS_YEAR -> com.torleno.islearn.feature_supervisor_dashboard_ui.R.string.period_filter_this_year
            Period.FixedPeriodType.LAST_YEAR -> com.torleno.islearn.feature_supervisor_dashboard_ui.R.string.period_filter_last_year
        }
        return resources.getString(resId)
    }
}
