/*
 * Tells RecyclerView's DiffUtil how supervisor filter rows differ. Rows match by id, and when a
 * matched row's contents changed it builds a list of SupervisorFilterDiff values that the view
 * holder replays as a partial rebind.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.filters.supervisor.adapter

import androidx.recyclerview.widget.DiffUtil
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.SupervisorItem

internal object SupervisorFilterDiffUtil : DiffUtil.ItemCallback<SupervisorItem>() {

    override fun areItemsTheSame(oldItem: SupervisorItem, newItem: SupervisorItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: SupervisorItem, newItem: SupervisorItem): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: SupervisorItem, newItem: SupervisorItem): Any? {
        val diffs = mutableListOf<SupervisorFilterDiff>()
        if (oldItem.name != newItem.name) diffs.add(SupervisorFilterDiff.NAME)
        if (oldItem.isSelected != newItem.isSelected) diffs.add(SupervisorFilterDiff.SELECTED_STATE)
        if (oldItem.avatarUrl != newItem.avatarUrl) diffs.add(SupervisorFilterDiff.AVATAR)
        if (oldItem.jobTitle != newItem.jobTitle) diffs.add(SupervisorFilterDiff.JOB_TITLE)
        // If none of the four tracked fields changed, the superclass payload is returned, which is
        // null by default and leads to a full rebind.
        return diffs.ifEmpty { super.getChangePayload(oldItem, newItem) }
    }
}
