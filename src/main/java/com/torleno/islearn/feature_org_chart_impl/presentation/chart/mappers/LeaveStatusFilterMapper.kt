/*
 * Builds and edits the leave status filter: map gives each type an unselected item named by the
 * passed function, in a collapsed state.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers

import com.torleno.islearn.feature_account_api.domain.users.UserLeaveStatusType
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.leaveStatus.LeaveStatusFilterState
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.leaveStatus.LeaveStatusItem
import javax.inject.Inject

class LeaveStatusFilterMapper @Inject constructor() {
    fun map(types: List<UserLeaveStatusType>, name: (UserLeaveStatusType) -> String) =
        LeaveStatusFilterState(types.map { LeaveStatusItem(name(it), it, false) }, true)

    /**
     * The new flag comes from the old one, so one method serves both cases: { !it } toggles and {
     * false } clears. Only items whose type equals `type` change.
     */
    fun setSelected(state: LeaveStatusFilterState, type: UserLeaveStatusType, isSelected: (Boolean) -> Boolean) =
        state.copy(all = state.all.map { if (it.type == type) it.copy(isSelected = isSelected(it.isSelected)) else it })
}
