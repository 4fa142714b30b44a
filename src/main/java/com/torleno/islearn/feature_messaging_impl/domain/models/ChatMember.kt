/*
 * Describes one chat participant as an Employee, plus a deletedFromChat flag that records removal
 * from this chat separately from the employee's own status.
 */
package com.torleno.islearn.feature_messaging_impl.domain.models

import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_employee.domain.EmployeeName
import com.torleno.islearn.core_employee.domain.EmployeePosition
import com.torleno.islearn.core_employee.domain.EmployeeStatus

data class ChatMember(
    override val id: EmployeeId,
    override val name: EmployeeName,
    override val position: EmployeePosition,
    override val avatarUrl: String?,
    override val status: EmployeeStatus,
    val deletedFromChat: Boolean
) : Employee {

    companion object {
        /**
         * Builds a member for a given id with an empty name and position, no avatar, DELETED
         * status and deletedFromChat false; the two flags are set independently.
         */
        fun default(id: EmployeeId) = ChatMember(
            id = id,
            name = EmployeeName.from(""),
            position = EmployeePosition("", ""),
            avatarUrl = null,
            status = EmployeeStatus.DELETED,
            deletedFromChat = false
        )
    }
}
