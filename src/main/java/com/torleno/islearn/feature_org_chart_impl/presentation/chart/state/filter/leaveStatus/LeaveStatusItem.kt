/*
 * One option in the leave-status filter: its display name, the status type it stands for, and
 * whether it is currently selected.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.leaveStatus

import com.torleno.islearn.feature_account_api.domain.users.UserLeaveStatusType

data class LeaveStatusItem(
    val name: String,
    val type: UserLeaveStatusType,
    val isSelected: Boolean
)
