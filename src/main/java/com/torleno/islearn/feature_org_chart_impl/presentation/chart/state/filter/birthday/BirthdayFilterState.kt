/*
 * Birthday filter months plus the root row's collapse flag.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.birthday

data class BirthdayFilterState(
    val all: List<MonthItem>,
    val isCollapsed: Boolean,
)
