/*
 * One supervisor row, keyed by EmployeeId; SupervisorFilterMapper builds it unselected, with a
 * null job title when blank.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter

import com.torleno.islearn.core_employee.domain.EmployeeId

data class SupervisorItem(
    val id: EmployeeId,
    val name: String,
    val jobTitle: String?,
    val avatarUrl: String?,
    val isSelected: Boolean,
)
