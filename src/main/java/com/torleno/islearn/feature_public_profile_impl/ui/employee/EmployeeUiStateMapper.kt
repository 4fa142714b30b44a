/*
 * Turns a domain Employee into the EmployeeUiState for the employee screen. That state holds a
 * header, optional department, supervisor and co-supervisor rows, and a list of field groups.
 * Feature flags from the user provider decide which rows are clickable and whether the messaging
 * action is offered. They also decide which mapper builds the groups: the public profile mapper
 * when that feature is on, otherwise OrgChartItemsMapper.
 */
package com.torleno.islearn.feature_public_profile_impl.ui.employee

import android.content.Context

import com.torleno.islearn.core_employee.presentation.mapNameToString
import com.torleno.islearn.feature_account_api.domain.account.isCurrentUser
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.users.UserField
import com.torleno.islearn.feature_account_api.domain.utils.IUserFieldFormatter
import com.torleno.islearn.feature_public_profile_api.domain.employee.Employee
import com.torleno.islearn.feature_public_profile_api.domain.users.PublicUserField
import com.torleno.islearn.feature_public_profile_impl.R
import com.torleno.islearn.core_ui_kit.R as ispringR
import com.torleno.islearn.coreres.R as coreresR

import javax.inject.Inject

internal class EmployeeUiStateMapper @Inject constructor(
    private val context: Context,
    private val userFieldFormatter: IUserFieldFormatter,
    private val publicProfileItemsMapper: PublicProfileItemsMapper,
    private val orgChartItemsMapper: OrgChartItemsMapper,
    private val userProvider: IUserProvider,
    private val userLeaveStringStatusMapper: UserLeaveStatusUiMapper,
) {
    fun map(employee: Employee): EmployeeUiState {
        // The flag is read once so the department, supervisor and co-supervisor rows all use the
        // same value.
        val isOrgChartEnabled = userProvider.features.isOrgChartEnabled

        val header = EmployeeUiState.HeaderState(
            avatarUrl = employee.avatarUrl,
            name = employee.mapNameToString(context),
            hasBirthdayToday = userFieldFormatter.hasBirthdayToday(employee.fields.map(::asAccount)),
            isAvatarClickable = employee.originalAvatarUrl != null || employee.avatarUrl != null,
            jobTitle = employee.jobTitle,
            leaveStatus = userLeaveStringStatusMapper.map(employee.leaveStatus),
            isMessagingEnabled = userProvider.features.isGlobalMessagingEnabled && !userProvider.isCurrentUser(
                employee.id
            ),
        )

        // The department row is present only when a department summary exists; with the org chart
        // off, it shows no arrow and ignores taps.
        val department = employee.departmentSummary?.let {
            EmployeeUiState.FieldState.Text(
                name = context.getString(R.string.org_chart_department),
                value = it.name,
                iconRes = ispringR.drawable.ic_user_field_type_department,
                endContent = if (isOrgChartEnabled) {
                    EmployeeUiState.FieldState.EndContent.ARROW
                } else {
                    EmployeeUiState.FieldState.EndContent.NONE
                },
                isClickable = isOrgChartEnabled,
            )
        }

        val supervisor = employee.supervisor?.let { supervisor ->
            val clickable = supervisor.id != employee.id && isOrgChartEnabled
            EmployeeUiState.FieldState.Text(
                name = context.getString(R.string.org_chart_supervisor),
                value = supervisor.mapNameToString(context),
                iconRes = ispringR.drawable.ic_user_field_type_supervisor,
                isClickable = clickable,
                endContent = if (clickable) {
                    EmployeeUiState.FieldState.EndContent.ARROW
                } else {
                    EmployeeUiState.FieldState.EndContent.NONE
                },
            )
        }
        val cosupervisor = employee.coSupervisor?.let { cosupervisor ->
            val clickable = cosupervisor.id != employee.id && isOrgChartEnabled
            EmployeeUiState.FieldState.Text(
                name = context.getString(coreresR.string.cosupervisor),
                value = cosupervisor.mapNameToString(context),
                iconRes = ispringR.drawable.ic_user_field_type_co_supervisor,
                isClickable = clickable,
                endContent = if (clickable) {
                    EmployeeUiState.FieldState.EndContent.ARROW
                } else {
                    EmployeeUiState.FieldState.EndContent.NONE
                },
            )
        }

        return EmployeeUiState(
            headerState = header,
            departmentState = department,
            supervisorState = supervisor,
            cosupervisorState = cosupervisor,
            groups = employee.mapGroups(),
        )
    }

    /**
     * The public profile flag picks the group builder; the org chart builder is the fallback with
     * its fixed contacts, personal and other groups.
     */
    private fun Employee.mapGroups(): List<EmployeeUiState.FieldGroupState> = if (userProvider.features.isPublicProfileEnabled) {
        with(publicProfileItemsMapper) { mapGroups() }
    } else {
        orgChartItemsMapper.mapGroups(this)
    }

    /**
     * Only name, value and type are carried over, which is all the birthday check receives.
     */
    private fun asAccount(field: PublicUserField) = UserField.Readable(
        name = field.name,
        value = field.value,
        type = field.type,
    )
}
