/*
 * Binds the custom-period row of the period filter list: a selection icon, a dates container shown
 * only when the row is selected, and start and end dates formatted with a pattern from string
 * resources. The full bind sets the title, redraws every part and attaches the three click
 * listeners. The partial bind re-attaches the listeners and redraws only the parts named by
 * ItemsDiff values in the payloads. Row clicks and date clicks go to callbacks that the adapter
 * passes in.
 */
package com.torleno.islearn.feature_supervisor_dashboard_ui.filters.period

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreui.extensions.drawable
import com.torleno.islearn.feature_supervisor_dashboard_api.presentation.UIPeriodFilter
import com.torleno.islearn.feature_supervisor_dashboard_ui.R
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemCustomPeriodBinding
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * The holder never changes the item it shows, so a new selection or new dates appear only when the
 * adapter binds a new item.
 */
internal class CustomPeriodViewHolder(
    private val binding: ItemCustomPeriodBinding,
    private val onSelectedIconClick: (UIPeriodFilter) -> Unit,
    private val onStartDateClick: (ZonedDateTime) -> Unit,
    private val onEndDateClick: (ZonedDateTime) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: UIPeriodFilter.Custom) {
        binding.apply {
            textViewTitle.text =
                root.resources.getString(R.string.period_filter_custom_period)
            updateSelectedIcon(item.isSelected)
            updateStartDate(item.startDate)
            updateEndDate(item.endDate)
            // Listeners are attached after the views are drawn, and each captures this item, so
            // clicks report the values from the latest bind.
            setOnSelectedIconClickListener(item)
            setOnStartDateClickListener(item)
            setOnEndDateClickListener(item)
        }
    }

    /**
     * Partial rebind. The listeners are set again so that they capture this item's current
     * isSelected and dates. Only the views named in the diffs of every payload are redrawn.
     */
    fun bind(item: UIPeriodFilter.Custom, payloads: MutableList<Any>) {
        setOnSelectedIconClickListener(item)
        setOnStartDateClickListener(item)
        setOnEndDateClickListener(item)

        // Each payload holds a list of changed parts of the item
        payloads.filterIsInstance<List<*>>().flatten().forEach { value ->
            if (value is ItemsDiff) {
                // A value repeated across payloads just redraws the same view again. Payloads that
                // are not lists, and list entries that are not ItemsDiff, are skipped.
                bindDiff(item, value)
            }
        }
    }

    /**
     * Each ItemsDiff constant maps to one view update, which reads its value from the current item
     * rather than from the payload.
     */
    private fun bindDiff(item: UIPeriodFilter.Custom, diff: ItemsDiff) {
        when (diff) {
            ItemsDiff.SELECTED_ICON -> updateSelectedIcon(item.isSelected)
            ItemsDiff.START_DATE -> updateStartDate(item.startDate)
            ItemsDiff.END_DATE -> updateEndDate(item.endDate)
        }
    }

    private fun updateSelectedIcon(isSelected: Boolean) {
        binding.apply {
            // With the container GONE, the date fields and their click listeners can be reached
            // only while the custom row is selected.
            datesContainer.visibility = if (isSelected) View.VISIBLE else View.GONE
            selectedIcon.background =
                if (isSelected) drawable(com.torleno.islearn.core_ui_kit.R.drawable.ic_item_selected_2)
                else drawable(com.torleno.islearn.core_ui_kit.R.drawable.ic_item_unselected)
        }
    }

    private fun updateStartDate(date: ZonedDateTime) {
        binding.apply {
            // Resources can differ by locale, so the date layout can too; the pattern is read and
            // parsed again on every call.
            val format = root.resources.getString(R.string.period_filter_full_date_format)
            textViewStartDate.text = DateTimeFormatter.ofPattern(format).format(date)
        }
    }

    private fun updateEndDate(date: ZonedDateTime) {
        binding.apply {
            val format = root.resources.getString(R.string.period_filter_full_date_format)
            textViewEndDate.text = DateTimeFormatter.ofPattern(format).format(date)
        }
    }

    private fun setOnSelectedIconClickListener(item: UIPeriodFilter.Custom) {
        binding.root.setOnClickListener {
            // A click on a row that is already selected is ignored, so selecting it twice never
            // fires the callback.
            if (!item.isSelected) {
                onSelectedIconClick.invoke(item)
            }
        }
    }

    private fun setOnStartDateClickListener(item: UIPeriodFilter.Custom) {
        binding.textViewStartDate.setOnClickListener {
            // Passes the date captured at bind time, so the callback receives the date this field
            // currently shows.
            onStartDateClick.invoke(item.startDate)
        }
    }

    private fun setOnEndDateClickListener(item: UIPeriodFilter.Custom) {
        binding.textViewEndDate.setOnClickListener {
            onEndDateClick.invoke(item.endDate)
        }
    }
}
