/*
 * Builds the root filter screen's row list from a FilterState. Each row takes a title from string
 * resources, its collapse flag, and chips for the selected values. Chips are read from each
 * filter's `all`, not `search`, so a value stays a chip while a query hides it from the list. Rows
 * come in a fixed order: departments, supervisors, co-supervisors, one per user field in list
 * order, birthday, then leave status.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers

import android.content.Context
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.feature_account_api.domain.users.UserLeaveStatusType
import com.torleno.islearn.feature_org_chart_impl.R
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.FilterState
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.RootFilterItemState
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.filter.SelectedFilter
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId
import com.torleno.islearn.feature_public_profile_api.ui.IUserLeaveStatusUiMapper
import javax.inject.Inject

/**
 * The root filter screen's rows from the filters' choices: each filter's title and chips for what is
 * chosen in it.
 */
internal class RootFilterMapper @Inject constructor(
    private val context: Context,
    private val userLeaveStatusUiMapper: IUserLeaveStatusUiMapper,
) {
    /**
     * Delegates to the injected leave status UI mapper and adds nothing of its own.
     */
    fun leaveStatusName(type: UserLeaveStatusType) = userLeaveStatusUiMapper.map(type)

    fun map(state: FilterState): RootFilterItemState = RootFilterItemState(
        buildList {
            // Node ids are strings, so each chip wraps its id back into DepartmentId. That is the
            // key type DepartmentFilterMapper.unselect takes.
            add(
                RootFilterItemState.Item.Departments(
                    context.getString(R.string.org_chart_department),
                    state.departmentFilterState.all.filter { it.isSelected }.map { SelectedFilter(DepartmentId(it.id), it.name) },
                    state.departmentFilterState.isCollapsed,
                )
            )
            // Supervisor and co-supervisor chips are keyed by EmployeeId, matching
            // SupervisorFilterMapper.unselect.
            add(
                RootFilterItemState.Item.Supervisors(
                    context.getString(R.string.org_chart_supervisor),
                    state.supervisorFilterState.all.filter { it.isSelected }.map { SelectedFilter(it.id, it.name) },
                    state.supervisorFilterState.isCollapsed,
                )
            )
            add(
                RootFilterItemState.Item.CoSupervisors(
                    context.getString(CoreResR.string.cosupervisor),
                    state.coSupervisorFilterState.all.filter { it.isSelected }.map { SelectedFilter(it.id, it.name) },
                    state.coSupervisorFilterState.isCollapsed,
                )
            )
            // Adds one row per user field. Its userFieldId lets the row be tied back to the field
            // that UserFieldFilterMapper.update edits.
            state.userFieldFilterStates.forEach { field ->
                add(
                    RootFilterItemState.Item.UserField(
                        userFieldId = field.id,
                        name = field.name,
                        title = field.name.orEmpty(),
                        selected = field.values.all.filter { it.isSelected }.map { SelectedFilter(it.name, it.name) },
                        isCollapsed = field.values.isCollapsed,
                    )
                )
            }
            // Birthday chips are keyed by Month, so unselecting a chip identifies the month, not
            // its display name.
            add(
                RootFilterItemState.Item.Birthday(
                    context.getString(CoreResR.string.user_field_birthday),
                    state.birthdayFilterState.all.filter { it.isSelected }.map { SelectedFilter(it.month, it.name) },
                    state.birthdayFilterState.isCollapsed,
                )
            )
            // Leave status chips are keyed by UserLeaveStatusType, the key
            // LeaveStatusFilterMapper.setSelected matches on.
            add(
                RootFilterItemState.Item.LeaveStatus(
                    context.getString(R.string.work_leave_status_filter_title),
                    state.leaveStatusFilterState.all.filter { it.isSelected }.map { SelectedFilter(it.type, it.name) },
                    state.leaveStatusFilterState.isCollapsed,
                )
            )
        }
    )
}
