package com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter

/**
 * A chosen value as the root filter screen shows it: a chip whose cross unselects [id].
 */
data class SelectedFilter<TKey>(
    val id: TKey,
    val title: String,
)
