/*
 * Models the entries of a chat list as a sealed type with two variants, one-to-one conversations
 * and group chats, each exposing a display name and a modification time. Conversation takes
 * modifiedAt from its last message's date. GroupChat uses its last message's creation time, or its
 * own creation time when there is no last message. Each variant offers an empty() placeholder
 * instance.
 */
package com.torleno.islearn.feature_messaging_impl.domain.models

import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_employee.domain.EmployeeName
import com.torleno.islearn.core_employee.domain.EmployeeStatus
import com.torleno.islearn.feature_messaging_common.legacy.ConversationId
import com.torleno.islearn.feature_messaging_common.legacy.ConversationSummaryMessage
import org.threeten.bp.ZonedDateTime

sealed interface ChatSummary {

    val name: String

    /**
     * Each variant derives this instead of storing it, so it can differ from the stored
     * modificationTime or modificationDate fields.
     */
    val modifiedAt: ZonedDateTime

    data class Conversation(
        val id: ConversationId,

        val participantId: EmployeeId,

        val participantStatus: EmployeeStatus,

        override val name: String,

        val avatarURL: String?,

        val unreadMessagesCount: Int,

        val modificationTime: Long,

        val lastMessage: ConversationSummaryMessage
    ): ChatSummary {

        override val modifiedAt: ZonedDateTime
            get() = lastMessage.date


        /**
         * Builds a new Employee from the participant fields, and parses the conversation name into
         * the employee name through EmployeeName.from.
         */
        fun participantInfo() =
            Employee(
                id = participantId,
                name = EmployeeName.from(name),
                avatarUrl = avatarURL,
                status = participantStatus
            )

        companion object {

            // Placeholder with no avatar, zero unread messages and zero modificationTime; its
            // lastMessage comes from ConversationSummaryMessage.empty().
            fun empty() = Conversation(
                id = ConversationId(0L),
                participantId = EmployeeId(""),
                participantStatus = EmployeeStatus.ACTIVE,
                name = "",
                avatarURL = null,
                unreadMessagesCount = 0,
                modificationTime = 0,
                lastMessage = ConversationSummaryMessage.empty()
            )
        }
    }

    data class GroupChat(
        val id: ChatId,
        override val name: String,
        val description: String,
        val imageUrl: String?,
        val unreadCount: Int,
        val lastMessage: ChatMessage?,
        val modificationDate: ZonedDateTime,
        val createdAt: ZonedDateTime,
        val ownerId: EmployeeId,
        val membersCount: Int,
        val members: List<ChatMember>
    ): ChatSummary {
        /**
         * For example, a group with no last message reports its createdAt here, whatever
         * modificationDate holds.
         */
        override val modifiedAt: ZonedDateTime
            get() = lastMessage?.createdAt ?: createdAt

        companion object {
            /**
             * Each call reads the clock twice through ZonedDateTime.now(), so two empty() results
             * usually differ in their timestamps and are not equal as data classes.
             */
            fun empty() = GroupChat(
                id = ChatId(""),
                name = "",
                description = "",
                imageUrl = null,
                unreadCount = 0,
                lastMessage = null,
                modificationDate = ZonedDateTime.now(),
                createdAt = ZonedDateTime.now(),
                ownerId = EmployeeId(""),
                membersCount = 0,
                members = emptyList()
            )
        }
    }
}
