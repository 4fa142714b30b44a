/*
 * Holds a chat as an immutable value whose sealed Type is either a one-to-one chat with an
 * employee or a group with its members; companion factories assemble default instances.
 */
package com.torleno.islearn.feature_messaging_impl.domain.models

import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_employee.domain.EmployeeName
import com.torleno.islearn.core_employee.domain.EmployeePosition
import com.torleno.islearn.core_employee.domain.EmployeeStatus
import org.threeten.bp.ZonedDateTime

data class Chat(
    val id: ChatId,
    val unreadCount: Int,
    val lastMessage: ChatMessage?,
    val modificationDate: ZonedDateTime,
    val createdAt: ZonedDateTime,
    val type: Type
) {
    /**
     * Computed on each read as the last message's creation time, or createdAt when there is no
     * last message; modificationDate plays no part.
     */
    val modifiedAt: ZonedDateTime
        get() = lastMessage?.createdAt ?: createdAt

    /**
     * Sealed, so a when over Type is exhaustive with Direct and Group; Direct also implements
     * Employee and can go wherever one is expected.
     */
    sealed interface Type {
        data class Direct(
            override val id: EmployeeId,
            override val avatarUrl: String?,
            override val status: EmployeeStatus,
            override val name: EmployeeName,
            override val position: EmployeePosition
        ) : Type, Employee

        data class Group(
            val name: String,
            val description: String,
            val imageUrl: String?,
            val ownerId: EmployeeId,
            val membersCount: Int,
            val members: List<ChatMember>,
            val isMy: Boolean
        ) : Type

        companion object {
            fun default() = Direct(
                id = EmployeeId(""),
                avatarUrl = null,
                status = EmployeeStatus.INACTIVE,
                name = EmployeeName.default(),
                position = EmployeePosition.default()
            )
        }
    }

    companion object {
        /**
         * Calls ZonedDateTime.now() twice, so createdAt and modificationDate can differ slightly.
         */
        fun empty() = Chat(
            id = ChatId(""),
            unreadCount = 0,
            lastMessage = null,
            modificationDate = ZonedDateTime.now(),
            createdAt = ZonedDateTime.now(),
            type = Type.default()
        )
    }
}
