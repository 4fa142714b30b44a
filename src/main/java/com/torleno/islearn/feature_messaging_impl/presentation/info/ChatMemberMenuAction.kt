/*
 * Choices in the menu for a single chat member.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.info

import com.torleno.islearn.core_employee.domain.EmployeeId

sealed interface ChatMemberMenuAction {
    /**
     * Every case carries the target member here, so a handler can read employeeId without first
     * matching the case.
     */
    val employeeId: EmployeeId

    data class ShowPublicProfile(override val employeeId: EmployeeId) : ChatMemberMenuAction
    data class SetOwner(override val employeeId: EmployeeId) : ChatMemberMenuAction
    data class Exclude(override val employeeId: EmployeeId) : ChatMemberMenuAction
    data class OpenDialog(override val employeeId: EmployeeId) : ChatMemberMenuAction
}
