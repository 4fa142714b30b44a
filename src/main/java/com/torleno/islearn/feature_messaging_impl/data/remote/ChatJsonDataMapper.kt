/*
 * Converts messaging-API JSON responses into domain models for chats, members, messages and
 * attachments. Message and member lists go to the injected MessageJsonDataMapper and
 * ChatMemberJsonDataMapper. Chat ids, attachment ids and URLs, chat updates and participant
 * profiles are built here directly. The overload is chosen by the JSON type, and the class keeps
 * no state beyond its two delegates, so calls can come in any order.
 */
package com.torleno.islearn.feature_messaging_impl.data.remote

import com.torleno.islearn.core_employee.data.toDomain
import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_employee.domain.EmployeeName
import com.torleno.islearn.core_employee.domain.EmployeePosition
import com.torleno.islearn.coreutils.time.ZonedDateTimeUtils
import com.torleno.islearn.feature_messaging_impl.data.json.ChatCreationResponseJson
import com.torleno.islearn.feature_messaging_impl.data.json.ChatMembersListJson
import com.torleno.islearn.feature_messaging_impl.data.json.ChatUpdatesJson
import com.torleno.islearn.feature_messaging_impl.data.json.EmployeeParticipantJson
import com.torleno.islearn.feature_messaging_impl.data.json.PossibleChatMembersListJson
import com.torleno.islearn.feature_messaging_impl.data.json.messages.AttachmentIdJson
import com.torleno.islearn.feature_messaging_impl.data.json.messages.AttachmentUrlListJson
import com.torleno.islearn.feature_messaging_impl.data.json.messages.MessageJson
import com.torleno.islearn.feature_messaging_impl.data.json.messages.MessagesListJson
import com.torleno.islearn.feature_messaging_impl.domain.models.AttachmentId
import com.torleno.islearn.feature_messaging_impl.domain.models.AttachmentUrl
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMember
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessage
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatUpdates
import com.torleno.islearn.feature_messaging_impl.domain.models.EmployeesPage
import org.threeten.bp.ZonedDateTime
import javax.inject.Inject

/**
 * Each overload reads only its argument and, where needed, one of the two delegates.
 */
internal class ChatJsonDataMapper @Inject constructor(
    private val messageMapper: MessageJsonDataMapper,
    private val chatMemberMapper: ChatMemberJsonDataMapper,
) {

    /**
     * Wraps the raw chat id from a creation response without checks, so an empty or malformed id
     * passes through unchanged.
     */
    fun map(json: ChatCreationResponseJson): ChatId {
        return ChatId(json.chatId)
    }

    /**
     * Both current and possible member lists are mapped entirely by the member mapper.
     */
    fun map(json: ChatMembersListJson): List<ChatMember> {
        return chatMemberMapper.map(json)
    }

    fun map(json: PossibleChatMembersListJson): EmployeesPage {
        return chatMemberMapper.map(json)
    }

    fun map(json: AttachmentIdJson): AttachmentId {
        return AttachmentId(json.id)
    }

    /**
     * Single messages and message lists share the message mapper, so a message maps the same way
     * whichever endpoint returned it.
     */
    fun map(json: MessagesListJson): List<ChatMessage> {
        return messageMapper.map(json)
    }

    fun map(json: MessageJson): ChatMessage = messageMapper.map(json)

    /**
     * Keeps the order of the attachments array. An empty array gives an empty list, and duplicate
     * ids are not merged.
     */
    fun map(json: AttachmentUrlListJson): List<AttachmentUrl> {
        return json.attachments.map {
            AttachmentUrl(
                id = AttachmentId(it.id),
                url = it.url
            )
        }
    }

    /**
     * Flattens the nested updates.chatInfo block and the updated message list into one
     * ChatUpdates. Missing values get fallbacks instead of errors: a null ownerId becomes an
     * EmployeeId of an empty string, and an unparseable modifiedAt becomes the current time. A
     * null lastMessage or participant stays null.
     */
    fun map(json: ChatUpdatesJson): ChatUpdates {
        return ChatUpdates(
            id = ChatId(json.updates.chatInfo.id),
            name =  json.updates.chatInfo.name,
            description = json.updates.chatInfo.description,
            unreadCount = json.updates.chatInfo.unreadCount,
            ownerId = EmployeeId(json.updates.chatInfo.ownerId ?: ""),
            modifiedAt = ZonedDateTimeUtils.parseZonedDateTime(json.updates.chatInfo.modifiedAt) ?: ZonedDateTime.now(),
            lastMessage = json.updates.chatInfo.lastMessage?.let { messageMapper.map(it) },
            updatedMessages = json.updates.messages.map { messageMapper.map(it) },
            participant = json.updates.chatInfo.participant?.run {
                Employee(
                    id = EmployeeId(id),
                    name = EmployeeName(
                        first = firstName,
                        last = lastName,
                        login = login
                    ),
                    avatarUrl = avatarUrl,
                    position = EmployeePosition(
                        jobTitle = jobTitle ?: "",
                        departmentName = departmentName ?: ""
                    ),
                    status = status.toDomain()
                )
            }
        )
    }

    /**
     * Pairs the employee with their direct chat, if there is one. The id comes from the caller,
     * not from the JSON. No status argument is passed, so the Employee constructor's default
     * applies. A null directChatId gives a null second element.
     */
    fun map(employeeId: EmployeeId, json: EmployeeParticipantJson): Pair<Employee, ChatId?> {
        return Employee(
            id = employeeId,
            name = EmployeeName(
                first = json.firstName,
                last = json.lastName,
                login = json.login
            ),
            avatarUrl = json.avatarUrl,
            position = EmployeePosition(
                jobTitle = json.jobTitle ?: "",
                departmentName = json.departmentName ?: ""
            )
        ) to json.directChatId?.let { ChatId(it) }
    }
}
