/*
 * Carries one older direct conversation for the list. participantInfo turns its participant fields
 * into an Employee.
 */
package com.torleno.islearn.feature_messaging_common.legacy

import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_employee.domain.EmployeeName
import com.torleno.islearn.core_employee.domain.EmployeeStatus

/**
 * An older (v1) direct conversation with one participant.
 */
data class ConversationSummary(
    val id: Long,
    val participantId: EmployeeId,
    val participantStatus: EmployeeStatus,
    val name: String,
    val avatarURL: String?,
    val unreadMessagesCount: Int,
    val modificationTime: Long,
    val lastMessage: ConversationSummaryMessage,
) {
    /**
     * Only the name is converted, through EmployeeName.from; the id, avatar and status are copied
     * across as they are.
     */
    fun participantInfo() = Employee(
        id = participantId,
        name = EmployeeName.from(name),
        avatarUrl = avatarURL,
        status = participantStatus,
    )
}
