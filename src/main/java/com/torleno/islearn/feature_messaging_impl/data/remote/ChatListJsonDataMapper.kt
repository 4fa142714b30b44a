/*
 * Maps chat-list and participant-list JSON into domain types: legacy group chats and
 * conversations, the unified Chat list, and bare chat members. Each public map walks its array in
 * order. It hands last messages to MessageJsonDataMapper and builds everything else with private
 * helpers. Dates that fail to parse become the current time, except a conversation's last-message
 * date, which throws. The current user from IUserProvider is read only to mark whether the user
 * owns a group chat.
 */
package com.torleno.islearn.feature_messaging_impl.data.remote

import com.torleno.islearn.core_employee.data.toDomain
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_employee.domain.EmployeeName
import com.torleno.islearn.core_employee.domain.EmployeePosition
import com.torleno.islearn.coreutils.time.ZonedDateTimeUtils
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_messaging_common.legacy.ConversationId
import com.torleno.islearn.feature_messaging_common.legacy.ConversationSummaryMessage
import com.torleno.islearn.feature_messaging_impl.data.json.chatList.ChatJson
import com.torleno.islearn.feature_messaging_impl.data.json.chatList.ChatListV2Json
import com.torleno.islearn.feature_messaging_impl.data.json.chatList.ConversationSummaryListJson
import com.torleno.islearn.feature_messaging_impl.data.json.chatList.GroupChatListV1Json
import com.torleno.islearn.feature_messaging_impl.data.json.chatList.LastMessageJson
import com.torleno.islearn.feature_messaging_impl.data.json.participantList.ParticipantJson
import com.torleno.islearn.feature_messaging_impl.data.json.participantList.ParticipantListJson
import com.torleno.islearn.feature_messaging_impl.domain.models.Chat
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMember
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatSummary
import org.threeten.bp.ZonedDateTime
import javax.inject.Inject

internal class ChatListJsonDataMapper @Inject constructor(
    private val userProvider: IUserProvider,
    private val messageMapper: MessageJsonDataMapper,
) {

    /**
     * In v1 group chats, members is always an empty list, whatever membersCount says. A null
     * lastMessage stays null.
     */
    fun map(json: GroupChatListV1Json): List<ChatSummary.GroupChat> {
        return json.chats.map {
            ChatSummary.GroupChat(
                id = ChatId(it.id),
                name = it.name,
                description = it.description,
                imageUrl = it.imageUrl,
                unreadCount = it.unreadCount,
                lastMessage = it.lastMessage?.let(messageMapper::map),
                modificationDate = ZonedDateTimeUtils.parseZonedDateTime(it.modifiedAt)
                    ?: ZonedDateTime.now(),
                createdAt = ZonedDateTimeUtils.parseZonedDateTime(it.createdAt)
                    ?: ZonedDateTime.now(),
                ownerId = EmployeeId(it.ownerId),
                membersCount = it.membersCount,
                members = emptyList(),
            )
        }
    }

    /**
     * Every conversation needs a last message with a parseable creation date. One bad date throws
     * from asConversationSummaryMessage and fails the whole list. modificationTime is copied
     * without parsing.
     */
    fun map(json: ConversationSummaryListJson): List<ChatSummary.Conversation> {
        return json.conversations.map {
            ChatSummary.Conversation(
                id = ConversationId(it.id),
                participantId = EmployeeId(it.participantId),
                participantStatus = it.participantStatus.toDomain(),
                name = it.name,
                avatarURL = it.avatarURL,
                unreadMessagesCount = it.unreadCount,
                modificationTime = it.lastModificationTime,
                lastMessage = it.lastMessage.asConversationSummaryMessage(),
            )
        }
    }

    /**
     * The when over ChatTypeJson has no else branch, so it must stay exhaustive over DIRECT and
     * GROUP. Each branch fills the type-specific part, while dates fall back to now as in the v1
     * mapping.
     */
    fun map(json: ChatListV2Json): List<Chat> {
        return json.chats.map {
            Chat(
                id = ChatId(it.id),
                unreadCount = it.unreadCount,
                lastMessage = it.lastMessage?.let(messageMapper::map),
                modificationDate = ZonedDateTimeUtils.parseZonedDateTime(it.modifiedAt)
                    ?: ZonedDateTime.now(),
                createdAt = ZonedDateTimeUtils.parseZonedDateTime(it.createdAt)
                    ?: ZonedDateTime.now(),
                type = when (it.type) {
                    ChatJson.ChatTypeJson.DIRECT -> mapChatDirectType(it)
                    ChatJson.ChatTypeJson.GROUP -> mapChatGroupType(it)
                }
            )
        }
    }

    /**
     * Keeps participant order; each entry becomes a member through toChatMember.
     */
    fun map(json: ParticipantListJson): List<ChatMember> {
        return json.participants.map {
            it.toChatMember()
        }
    }

    /**
     * The participant JSON has a single name, which is stored as the first name with an empty last
     * name and login. Position is the default, and the member is never marked as removed from the
     * chat.
     */
    private fun ParticipantJson.toChatMember(): ChatMember {
        return ChatMember(
            id = EmployeeId(uid),
            name = EmployeeName(first = name, last = "", login = ""),
            avatarUrl = avatarUrl,
            position = EmployeePosition.default(),
            status = status.toDomain(),
            deletedFromChat = false
        )
    }

    /**
     * Unlike the chat mappers, this one raises IllegalArgumentException on an unparseable date
     * instead of falling back to now. A null text becomes an empty string.
     */
    private fun LastMessageJson.asConversationSummaryMessage(): ConversationSummaryMessage {
        return ConversationSummaryMessage(
            id = id,
            date = ZonedDateTimeUtils.parseZonedDateTime(creationDate)
                ?: throw IllegalArgumentException("Invalid date format"),
            text = text.orEmpty(),
            hasAttachments = hasAttachments,
            senderId = EmployeeId(senderUid)
        )
    }

    /**
     * A direct chat without a participant object falls back to Chat.Type.default(). Otherwise a
     * null first name, last name, job title or department becomes an empty string.
     */
    private fun mapChatDirectType(json: ChatJson): Chat.Type.Direct {
        return json.participant?.let {
            Chat.Type.Direct(
                id = EmployeeId(it.id),
                avatarUrl = it.avatarUrl,
                name = EmployeeName(
                    first = it.firstName.orEmpty(),
                    last = it.lastName.orEmpty(),
                    login = it.login
                ),
                status = it.status.toDomain(),
                position = EmployeePosition(
                    it.jobTitle.orEmpty(),
                    it.departmentName.orEmpty()
                )
            )
        } ?: Chat.Type.default()
    }

    /**
     * Null fields become empty strings, and a null membersCount becomes 0. isMy compares the
     * current user's uid value with the raw ownerId, before orEmpty is applied. For example, uid
     * "e42" and ownerId "e42" give true.
     */
    private fun mapChatGroupType(json: ChatJson): Chat.Type.Group {
        return Chat.Type.Group(
            name = json.name.orEmpty(),
            description = json.description.orEmpty(),
            imageUrl = json.imageUrl.orEmpty(),
            ownerId = EmployeeId(json.ownerId.orEmpty()),
            membersCount = json.membersCount ?: 0,
            members = emptyList(),
            isMy = userProvider.user.uid?.value == json.ownerId
        )
    }
}
