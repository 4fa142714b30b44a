/*
 * Builds fixed sample employee-profile UI states. employeeState layers employeeUiState onto
 * EmployeeState.default(), and employeeUiState reuses the sample header with only its name
 * replaced. Both headers get their leave badge from leaveStatus. The text-field, award and
 * field-group builders stand apart: employeeUiState uses none of them, so its groups stay empty.
 * Every call constructs fresh objects, so a caller can copy or alter a result without affecting
 * later calls.
 */
package com.torleno.islearn.feature_public_profile_impl.ui.employee

import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.feature_account_api.domain.users.UserFieldType
import com.torleno.islearn.feature_public_profile_api.domain.employee.EmployeeAward
import com.torleno.islearn.feature_public_profile_api.domain.users.PublicUserField
import com.torleno.islearn.feature_public_profile_api.ui.UserLeaveStatusUiData
import com.torleno.islearn.feature_public_profile_impl.presentation.employee.EmployeeState

/**
 * Holds no state; it is a singleton namespace for the sample builders.
 */
object ComposeUiMock {
    /**
     * Starts from EmployeeState.default() and replaces only employeeUiState.
     */
    fun employeeState(): EmployeeState =
        EmployeeState.default().copy(
            employeeUiState = employeeUiState()
        )

    /**
     * Only the header is filled; the department and supervisor rows are null and the groups
     * empty.
     */
    fun employeeUiState(): EmployeeUiState = EmployeeUiState(
        headerState = employeeUiStateHeaderState().copy(name = "Firstname Lastmame"),
        departmentState = null,
        supervisorState = null,
        cosupervisorState = null,
        groups = emptyList()
    )

    /**
     * The embedded PublicUserField has an empty name and value, Phone type and two null trailing
     * arguments. The state's own name comes from the parameter and its value is set separately
     * from the field's. That value is one long string with no spaces. The row has a MENU end
     * content and is clickable.
     */
    fun employeeUiStateTextFieldState(name: String = "Field"): EmployeeUiState.FieldState.Text =
        EmployeeUiState.FieldState.Text(
            field = PublicUserField(
                name = "",
                value = "",
                type = UserFieldType.Phone,
                null,
                null
            ),
            name = name,
            value = "Hello!Hello!Hello!Hello!Hello!Hello!Hello!Hello!Hello!Hello!Hello!Hello!",
            iconRes = R.drawable.ic_user_field_type_co_supervisor,
            endContent = EmployeeUiState.FieldState.EndContent.MENU,
            isClickable = true
        )

    /**
     * Awards are built with an empty image.
     */
    fun employeeUiStateEmployeeAwardState(name: String = "Field"): EmployeeUiState.FieldState.Awards =
        EmployeeUiState.FieldState.Awards(
            name = name,
            value = listOf(
                EmployeeAward("1", "super employee", ""),
                EmployeeAward("2", "coooooooollllll mmmmeeeen", ""),
                EmployeeAward("3", "employee of 2023", ""),
            ),
            iconRes = R.drawable.ic_user_field_type_co_supervisor
        )

    /**
     * Builds a group of three text fields through employeeUiStateTextFieldState, named Field 1 to
     * Field 3, which differ only in name; it holds no award field.
     */
    fun employeeUiStateFieldGroupState(): EmployeeUiState.FieldGroupState =
        EmployeeUiState.FieldGroupState(
            name = "Group name",
            fields = listOf(
                employeeUiStateTextFieldState("Field 1"),
                employeeUiStateTextFieldState("Field 2"),
                employeeUiStateTextFieldState("Field 3"),
            )
        )

    /**
     * Same values as the header in employeeUiState except the name.
     */
    fun employeeUiStateHeaderState(): EmployeeUiState.HeaderState =
        EmployeeUiState.HeaderState(
            avatarUrl = "",
            name = "Firstname Lastname",
            hasBirthdayToday = true,
            isAvatarClickable = true,
            jobTitle = "Programmer",
            leaveStatus = leaveStatus(),
            isMessagingEnabled = true
        )

    /**
     * Shared by both header samples, visible.
     */
    fun leaveStatus(): UserLeaveStatusUiData =
        UserLeaveStatusUiData(
            text = "В долгожданном отпуске на солнечных Мальдивах с 01.10 до 20.10",
            icon = R.drawable.ic_work_leave_status_absent,
            backgroundColor = com.torleno.islearn.feature_public_profile_ui.R.color.LeaveStatuses_Badge_Fill_Red,
            textColor = com.torleno.islearn.feature_public_profile_ui.R.color.LeaveStatuses_Badge_Text_Red,
            isVisible = true
        )
}
