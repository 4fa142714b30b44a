/*
 * Draws an employee's public profile from an EmployeeState and sends every user action to an
 * IEmployeeScreenCallback. Display text comes from employeeUiState, while the ids passed on
 * department and supervisor taps are read from state.employee at the moment of the tap. The layout
 * is a header, then up to three optional link rows, then the field groups in list order.
 */
package com.torleno.islearn.feature_public_profile_impl.ui.employee

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torleno.islearn.core_ui_kit.compose.isTablet
import com.torleno.islearn.core_ui_kit.compose.tokens.LegacyColor
import com.torleno.islearn.feature_public_profile_impl.presentation.employee.EmployeeState

@Composable
fun EmployeeScreenTypeContent(
    state: EmployeeState,
    callback: IEmployeeScreenCallback
) {
    // With no UI state the composable emits nothing at all, not even the background column.
    val employeeState = state.employeeUiState ?: return
    Column(
        modifier = Modifier
            .background(LegacyColor.player_Background)
            .fillMaxSize(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both header variants get the same state and callbacks; only the layout depends on device
        // size.
        if (isTablet()) {
            TabletEmployeeHeader(
                state = employeeState.headerState,
                onAvatarClick = callback::onAvatarClick,
                onMessagingClick = callback::onMessagingClick
            )
        } else {
            PhoneEmployeeHeader(
                state = employeeState.headerState,
                onAvatarClick = callback::onAvatarClick,
                onMessagingClick = callback::onMessagingClick
            )
        }
        // Padding on an empty Spacer gives a 12dp gap, 6dp on each side.
        Spacer(modifier = Modifier.padding(6.dp))
        // The row is shown whenever its UI state exists, but a tap does nothing if the matching
        // employee data is null.
        if (employeeState.departmentState != null) {
            EmployeeTextField(
                state = employeeState.departmentState,
                onClick = {
                    state.employee?.departmentSummary?.let { department ->
                        callback.onDepartmentClick(department.id)
                    }
                }
            )
        }
        if (employeeState.supervisorState != null) {
            // A supervisor tap needs both the supervisor id and the department id; if either is
            // missing, the tap is ignored.
            EmployeeTextField(
                state = employeeState.supervisorState,
                onClick = {
                    state.employee?.supervisor?.let { supervisor ->
                        state.employee?.departmentSummary?.let { department ->
                            callback.onSupervisorClick(supervisor.id, department.id)
                        }
                    }
                }
            )
        }
        if (employeeState.cosupervisorState != null) {
            // The co-supervisor row also calls onSupervisorClick, so the callback cannot tell the
            // two rows apart.
            EmployeeTextField(
                state = employeeState.cosupervisorState,
                onClick = {
                    state.employee?.coSupervisor?.let { coSupervisor ->
                        state.employee?.departmentSummary?.let { department ->
                            callback.onSupervisorClick(coSupervisor.id, department.id)
                        }
                    }
                }
            )
        }
        // Every group receives the same callback references.
        employeeState.groups.forEach { group ->
            EmployeeFieldGroup(
                group,
                callback::onClick,
                callback::onCopy,
                callback::onComplain,
                callback::onAwardClick
            )
        }
    }
}
