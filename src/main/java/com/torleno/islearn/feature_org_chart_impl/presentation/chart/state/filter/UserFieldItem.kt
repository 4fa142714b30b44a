package com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter

/**
 * A value of a user field (a city, say) that the employees can be filtered by.
 */
data class UserFieldItem(
    val name: String,
    val isSelected: Boolean,
)
