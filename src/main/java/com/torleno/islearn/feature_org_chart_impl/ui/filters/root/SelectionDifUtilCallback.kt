/*
 * Diffs selected-filter chips: one chip while ids match, unchanged only when the whole
 * SelectedFilter is equal, so a changed chip is rebound in place.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.filters.root

import androidx.recyclerview.widget.DiffUtil
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.SelectedFilter

class SelectionDifUtilCallback<TKey> : DiffUtil.ItemCallback<SelectedFilter<TKey>>() {
    override fun areItemsTheSame(oldItem: SelectedFilter<TKey>, newItem: SelectedFilter<TKey>) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: SelectedFilter<TKey>, newItem: SelectedFilter<TKey>) = oldItem == newItem
}
