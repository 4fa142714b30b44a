/*
 * Feeds a list of UIPeriodFilter items to a RecyclerView, with list changes diffed by
 * PeriodFiltersDiffUtil. Each item's itemType chooses its holder: 0 inflates a fixed-period row,
 * and any other value inflates a custom-period row. Full binds and payload binds are each sent to
 * the matching holder. The three constructor callbacks are passed to the holders unchanged.
 */
package com.torleno.islearn.feature_supervisor_dashboard_ui.filters.period

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.core_ui_kit.databinding.ItemSingleSelectableBinding
import com.torleno.islearn.feature_supervisor_dashboard_api.presentation.UIPeriodFilter
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemCustomPeriodBinding
import org.threeten.bp.ZonedDateTime

/**
 * Clicks are only forwarded through the callbacks, so the caller must submit a new list before any
 * change appears.
 */
internal class PeriodFiltersAdapter(
    private val onPeriodFilterSelected: (UIPeriodFilter) -> Unit,
    private val onStartDateClick: (ZonedDateTime) -> Unit,
    private val onEndDateClick: (ZonedDateTime) -> Unit,
) : ListAdapter<UIPeriodFilter, RecyclerView.ViewHolder>(PeriodFiltersDiffUtil) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 is a fixed period, anything else is the custom period
        return when (viewType) {
            // Holders receive the callbacks when they are created; the items they report come from
            // each later bind.
            0 -> FixedPeriodViewHolder(
                binding = ItemSingleSelectableBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onSelectedIconClick = onPeriodFilterSelected,
            )

            else -> CustomPeriodViewHolder(
                binding = ItemCustomPeriodBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onSelectedIconClick = onPeriodFilterSelected,
                onStartDateClick = onStartDateClick,
                onEndDateClick = onEndDateClick,
            )
        }
    }

    /**
     * itemType must be 0 for exactly the Fixed items, or the cast here fails with a
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        when (holder) {
            is FixedPeriodViewHolder ->
                holder.bind(getItem(position) as UIPeriodFilter.Fixed)
            is CustomPeriodViewHolder ->
                holder.bind(getItem(position) as UIPeriodFilter.Custom)
            else -> {}
        }


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads, super forwards to the two-argument full bind. The fixed holder's
        // partial bind reads payloads[0] and must never get an empty list.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        // Non-empty payloads go to the partial binds, which redraw only the parts that changed.
        when (holder) {
            is FixedPeriodViewHolder ->
                holder.bind(getItem(position) as UIPeriodFilter.Fixed, payloads)
            is CustomPeriodViewHolder ->
                holder.bind(getItem(position) as UIPeriodFilter.Custom, payloads)
            else -> {}
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The value returned here reaches onCreateViewHolder as viewType, where 0 selects the
        // fixed holder.
        return getItem(position).itemType
    }
}
