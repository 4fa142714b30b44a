/*
 * Leave status filter items plus the root row's collapse flag.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.leaveStatus

data class LeaveStatusFilterState(
    val all: List<LeaveStatusItem>,
    val isCollapsed: Boolean,
)
