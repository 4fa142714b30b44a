/*
 * Holds a set of changes for one group chat: an optional new name and description, the unread
 * count, owner and modification time, an optional last message and participant, and the list of
 * updated messages.
 */
package com.torleno.islearn.feature_messaging_impl.domain.models

import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_employee.domain.EmployeeId
import org.threeten.bp.ZonedDateTime

data class ChatUpdates(

    val id: ChatId,

    val name: String?,

    val description: String?,

    val unreadCount: Int,

    val ownerId: EmployeeId,

    val modifiedAt: ZonedDateTime,

    val lastMessage: ChatMessage?,

    val participant: Employee?,

    val updatedMessages: List<ChatMessage>
)
