/*
 * Tells a RecyclerView adapter how period filter rows differ between two lists. Rows count as the
 * same item when their itemType matches, and their contents count as the same only when the
 * objects are equal. A changed row gets a list of ItemsDiff flags as its payload, so a binder can
 * update only the parts that changed.
 */
package com.torleno.islearn.feature_supervisor_dashboard_ui.filters.period

import androidx.recyclerview.widget.DiffUtil
import com.torleno.islearn.feature_supervisor_dashboard_api.presentation.UIPeriodFilter

object PeriodFiltersDiffUtil : DiffUtil.ItemCallback<UIPeriodFilter>() {
    /**
     * Two rows with equal itemType are treated as one item that moved or changed, even if they
     * hold different periods.
     */
    override fun areItemsTheSame(oldItem: UIPeriodFilter, newItem: UIPeriodFilter): Boolean =
        oldItem.itemType == newItem.itemType


    override fun areContentsTheSame(oldItem: UIPeriodFilter, newItem: UIPeriodFilter): Boolean =
        oldItem == newItem


    /**
     * Both helpers add flags to one list. They add nothing when old and new are different
     * subclasses, so a Fixed row that became Custom gives an empty list and falls back to the
     * default null payload, which means a full rebind. For example, a Custom row whose only change
     * is endDate gives [END_DATE].
     */
    override fun getChangePayload(oldItem: UIPeriodFilter, newItem: UIPeriodFilter): Any? {
        val changes = buildList {
            getFixedPeriodChanges(oldItem, newItem) { add(it) }
            getCustomPeriodChanges(oldItem, newItem) { add(it) }
        }

        return if (changes.isEmpty()) super.getChangePayload(
            oldItem,
            newItem
        ) else changes
    }


    private fun getFixedPeriodChanges(
        oldItem: UIPeriodFilter,
        newItem: UIPeriodFilter,
        onHasChange: (ItemsDiff) -> Unit
    ) {
        // For fixed periods only isSelected is compared, so any other difference leaves the list
        // empty and leads to the null payload.
        if (oldItem is UIPeriodFilter.Fixed && newItem is UIPeriodFilter.Fixed) {
            if (oldItem.isSelected != newItem.isSelected) {
                onHasChange(ItemsDiff.SELECTED_ICON)
            }
        }
    }


    private fun getCustomPeriodChanges(
        oldItem: UIPeriodFilter,
        newItem: UIPeriodFilter,
        onHasChange: (ItemsDiff) -> Unit
    ) {
        // Each field is checked on its own, so changing both dates gives [START_DATE, END_DATE].
        if (oldItem is UIPeriodFilter.Custom && newItem is UIPeriodFilter.Custom) {
            if (oldItem.isSelected != newItem.isSelected) onHasChange(ItemsDiff.SELECTED_ICON)
            if (oldItem.startDate != newItem.startDate) onHasChange(ItemsDiff.START_DATE)
            if (oldItem.endDate != newItem.endDate) onHasChange(ItemsDiff.END_DATE)
        }
    }
}
