/*
 * Converts chats, group members, messages and attachments between local database entities and the
 * messaging domain models, in both directions, and converts a group Chat to and from
 * ChatSummary.GroupChat. Reading a chat takes a summary row plus a last message that is already
 * mapped, so a message row goes through mapToDomainMessage before it is passed to either chat
 * mapper. On writing, the chat's sealed type picks which summary entity is built, and the
 * message's sealed type is spread over nullable columns that mapType later folds back into a
 * ChatMessageType using the stored type enum. The only shared state is the injected user provider,
 * read on each group mapping to work out isMy.
 */
package com.torleno.islearn.feature_messaging_impl.data.local

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_employee.domain.EmployeeName
import com.torleno.islearn.core_employee.domain.EmployeePosition
import com.torleno.islearn.core_employee.domain.EmployeeStatus
import com.torleno.islearn.coreobjectbox.db.employee.DbEmployeeStatus
import com.torleno.islearn.coreobjectbox.db.messaging.DbChatMessage
import com.torleno.islearn.coreobjectbox.db.messaging.DbMessageAttachment
import com.torleno.islearn.coreobjectbox.db.messaging.directChat.DbDirectChatSummary
import com.torleno.islearn.coreobjectbox.db.messaging.groupChat.DbGroupChatMember
import com.torleno.islearn.coreobjectbox.db.messaging.groupChat.DbGroupChatMessageType
import com.torleno.islearn.coreobjectbox.db.messaging.groupChat.DbGroupChatSummary
import com.torleno.islearn.coreutils.extensions.withUserTimezone
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_media_picker_api.ui.attachmentType
import com.torleno.islearn.feature_messaging_impl.domain.models.AttachmentId
import com.torleno.islearn.feature_messaging_impl.domain.models.Chat
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMember
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessage
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessageId
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessageSubject
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessageType
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatSummary
import com.torleno.islearn.feature_messaging_impl.domain.models.MessageAttachment
import javax.inject.Inject

/**
 * Holds no state of its own besides userProvider; every method builds fresh objects from its
 * arguments.
 */
internal class ChatDbMapper @Inject constructor(
    private val userProvider: IUserProvider
) {

    /**
     * The other participant's profile is stored flat in the direct chat row and is regrouped here
     * into name, position and status. A null department or job title becomes an empty string,
     * while first and last name are passed through as stored.
     */
    fun mapToDomainChatAsDirect(summary: DbDirectChatSummary, lastMessage: ChatMessage?) = Chat(
        id = ChatId(summary.uid),
        type = Chat.Type.Direct(
            id = EmployeeId(summary.participantId),
            avatarUrl = summary.avatarUrl,
            status = mapStatusToDomain(summary.status),
            name = EmployeeName(
                first = summary.firstName,
                last = summary.lastName,
                login = summary.login
            ),
            position = EmployeePosition(
                departmentName = summary.departmentName ?: "",
                jobTitle = summary.jobTitle ?: ""
            )
        ),
        createdAt = summary.creationDate,
        modificationDate = summary.lastModificationTime,
        unreadCount = summary.unreadMessagesCount,
        lastMessage = lastMessage
    )

    /**
     * actualMembersIds defaults to every member's uid, so by default nobody is flagged as removed
     * and membersCount equals members.size. For example, members A, B and C with actualMembersIds
     * [A, C] give membersCount 2 and mark B as deletedFromChat. isMy is worked out from the
     * current user on every call and is not read from the row.
     */
    fun mapToDomainChatAsGroup(
        summary: DbGroupChatSummary,
        lastMessage: ChatMessage?,
        members: List<DbGroupChatMember>,
        actualMembersIds: List<String> = members.map { it.uid }
    ) = Chat(
        id = ChatId(summary.uid),
        type = Chat.Type.Group(
            name = summary.name,
            description = summary.description.orEmpty(),
            imageUrl = summary.imageUrl,
            membersCount = actualMembersIds.size,
            // Members missing from actualMembersIds are marked as removed from the chat
            members = members.map { mapToDomainMember(it, deletedFromChat = actualMembersIds.contains(it.uid).not()) },
            ownerId = EmployeeId(summary.ownerId),
            isMy = userProvider.getUser().uid?.value == summary.ownerId
        ),
        createdAt = summary.creationDate,
        modificationDate = summary.lastModificationTime,
        unreadCount = summary.unreadMessagesCount,
        lastMessage = lastMessage
    )

    /**
     * A null first or last name is stored as an empty string, so a member read back through
     * mapToDomainMember carries "" rather than null. Members are not part of the group summary row
     * and must be written through this method separately.
     */
    fun mapToDbMember(member: ChatMember) = DbGroupChatMember(
        uid = member.id.value,
        firstName = member.name.first ?: "",
        lastName = member.name.last ?: "",
        login = member.name.login,
        departmentName = member.position.departmentName,
        jobTitle = member.position.jobTitle,
        avatarUrl = member.avatarUrl,
        status = mapStatusToDb(member.status)
    )


    /**
     * For any chat, exactly one of mapToDbAsGroup and mapToDbAsDirect returns a non-null entity.
     * Only the last message's id is kept here; the message itself has to be stored through
     * mapToDbMessage.
     */
    fun mapToDbAsGroup(chat: Chat): DbGroupChatSummary? {
        return when (val type = chat.type) {
            is Chat.Type.Direct -> null
            is Chat.Type.Group -> DbGroupChatSummary(
                uid = chat.id.value,
                name = type.name,
                description = type.description,
                creationDate = chat.createdAt,
                lastModificationTime = chat.modifiedAt,
                unreadMessagesCount = chat.unreadCount,
                membersCount = type.membersCount,
                ownerId = type.ownerId.value,
                imageUrl = type.imageUrl,
                lastMessageId = chat.lastMessage?.id?.value
            )
        }
    }

    /**
     * The counterpart of mapToDbAsGroup: a group chat yields null, and the participant's profile
     * is flattened into the row, with null names stored as empty strings.
     */
    fun mapToDbAsDirect(chat: Chat): DbDirectChatSummary? {
        return when (val type = chat.type) {
            is Chat.Type.Group -> null
            is Chat.Type.Direct -> DbDirectChatSummary(
                uid = chat.id.value,
                participantId = type.id.value,
                unreadMessagesCount = chat.unreadCount,
                creationDate = chat.createdAt,
                lastModificationTime = chat.modifiedAt,
                lastMessageId = chat.lastMessage?.id?.value,
                departmentName = type.position.departmentName,
                firstName = type.name.first ?: "",
                lastName = type.name.last ?: "",
                login = type.name.login,
                jobTitle = type.position.jobTitle,
                avatarUrl = type.avatarUrl,
                status = mapStatusToDb(type.status)
            )
        }
    }

    /**
     * Attachments default to an empty list, so a message mapped without them has none even when
     * its row lists attachmentIds. Times are shifted with withUserTimezone on read, while
     * mapToDbMessage writes createdAt and updatedAt exactly as the domain holds them. A subject
     * exists only when subjectId is set, and a missing title becomes "".
     */
    fun mapToDomainMessage(
        message: DbChatMessage,
        attachments: List<DbMessageAttachment> = emptyList()
    ) =
        ChatMessage(
            id = ChatMessageId(message.uid),
            type = message.mapType(),
            createdAt = message.createdAt.withUserTimezone(),
            updatedAt = message.updatedAt?.withUserTimezone(),
            deletedAt = null,
            subject = message.subjectId?.let {
                ChatMessageSubject(
                    id = it,
                    name = message.subjectTitle ?: ""
                )
            },
            attachments = attachments.map { mapToDomainAttachment(it, ChatMessageId(message.uid)) }
        )

    /**
     * The attachment type is derived from the file name, and the message id comes from the caller
     * rather than from the row's own messageId.
     */
    fun mapToDomainAttachment(attachment: DbMessageAttachment, messageId: ChatMessageId) =
        MessageAttachment(
            id = AttachmentId(attachment.uid),
            type = attachmentType(attachment.name),
            name = attachment.name,
            imageUrl = attachment.imageUrl,
            size = attachment.size,
            messageId = messageId
        )


    /**
     * Each message type fills its own subset of columns and leaves the rest null, which is the
     * layout mapType expects when reading. For example, MembersRemoved by author X of members [Y,
     * Z] writes authorId X, type MEMBERS_REMOVED, addedOrExcludedMemberIds [Y, Z] and a null text.
     * ChatOwnerChanged and MemberLeft store no author. Attachments are kept only as a list of ids,
     * and their rows are written through mapToDb.
     */
    fun mapToDbMessage(message: ChatMessage, chatId: ChatId) = DbChatMessage(
        uid = message.id.value,
        chatId = chatId.value,
        authorId = when (val type = message.type) {
            is ChatMessageType.ChatOwnerChanged -> null
            is ChatMessageType.MembersAdded -> type.authorId.value
            is ChatMessageType.MembersRemoved -> type.authorId.value
            is ChatMessageType.MemberLeft -> null
            is ChatMessageType.ChatTitleChanged -> type.authorId.value
            is ChatMessageType.UserMessage -> type.authorId.value
        },
        text = when (val type = message.type) {
            is ChatMessageType.ChatOwnerChanged -> null
            is ChatMessageType.MembersAdded -> null
            is ChatMessageType.MembersRemoved -> null
            is ChatMessageType.MemberLeft -> null
            is ChatMessageType.ChatTitleChanged -> null
            is ChatMessageType.UserMessage -> type.text
        },
        createdAt = message.createdAt,
        updatedAt = message.updatedAt,
        type = when (message.type) {
            is ChatMessageType.ChatOwnerChanged -> DbGroupChatMessageType.CHAT_OWNER_CHANGED
            is ChatMessageType.MembersAdded -> DbGroupChatMessageType.MEMBERS_ADDED
            is ChatMessageType.MembersRemoved -> DbGroupChatMessageType.MEMBERS_REMOVED
            is ChatMessageType.MemberLeft -> DbGroupChatMessageType.MEMBER_LEFT
            is ChatMessageType.ChatTitleChanged -> DbGroupChatMessageType.CHAT_TITLE_CHANGED
            is ChatMessageType.UserMessage -> DbGroupChatMessageType.USER_MESSAGE
        },
        addedOrExcludedMemberIds = when (val type = message.type) {
            is ChatMessageType.ChatOwnerChanged -> null
            is ChatMessageType.MembersAdded -> type.memberIds.map { it.value }
            is ChatMessageType.MembersRemoved -> type.memberIds.map { it.value }
            is ChatMessageType.MemberLeft -> null
            is ChatMessageType.ChatTitleChanged -> null
            is ChatMessageType.UserMessage -> null
        },
        leavedMemberId = when (val type = message.type) {
            is ChatMessageType.ChatOwnerChanged -> null
            is ChatMessageType.MembersAdded -> null
            is ChatMessageType.MembersRemoved -> null
            is ChatMessageType.MemberLeft -> type.memberId.value
            is ChatMessageType.ChatTitleChanged -> null
            is ChatMessageType.UserMessage -> null
        },
        previousOwnerId = when (val type = message.type) {
            is ChatMessageType.ChatOwnerChanged -> type.previousOwnerId.value
            else -> null
        },
        currentOwnerId = when (val type = message.type) {
            is ChatMessageType.ChatOwnerChanged -> type.currentOwnerId.value
            else -> null
        },
        subjectId = message.subject?.id,
        subjectTitle = message.subject?.name,
        attachmentIds = message.attachments.map { it.id.value }
    )

    /**
     * The stored imageUrl is taken from the parameter, not from attachment.imageUrl, and messageId
     * is stored as a raw string.
     */
    fun mapToDb(
        attachment: MessageAttachment,
        messageId: String,
        imageUrl: String?
    ) = DbMessageAttachment(
        uid = attachment.id.value,
        name = attachment.name,
        messageId = messageId,
        imageUrl = imageUrl,
        size = attachment.size
    )


    /**
     * Both status mappers pair constants that share a name. Because each when is exhaustive,
     * adding a constant to either enum stops compilation until the new constant is mapped.
     */
    fun mapStatusToDb(status: EmployeeStatus): DbEmployeeStatus {
        return when (status) {
            EmployeeStatus.ACTIVE -> DbEmployeeStatus.ACTIVE
            EmployeeStatus.DELETED -> DbEmployeeStatus.DELETED
            EmployeeStatus.INACTIVE -> DbEmployeeStatus.INACTIVE
            EmployeeStatus.UNCONFIRMED -> DbEmployeeStatus.UNCONFIRMED
            EmployeeStatus.TERMINATED -> DbEmployeeStatus.TERMINATED
        }
    }


    private fun mapStatusToDomain(status: DbEmployeeStatus): EmployeeStatus {
        return when (status) {
            DbEmployeeStatus.ACTIVE -> EmployeeStatus.ACTIVE
            DbEmployeeStatus.DELETED -> EmployeeStatus.DELETED
            DbEmployeeStatus.INACTIVE -> EmployeeStatus.INACTIVE
            DbEmployeeStatus.UNCONFIRMED -> EmployeeStatus.UNCONFIRMED
            DbEmployeeStatus.TERMINATED -> EmployeeStatus.TERMINATED
        }
    }


    /**
     * deletedFromChat is decided by the caller; here it is only copied. A null department or job
     * title becomes an empty string.
     */
    private fun mapToDomainMember(member: DbGroupChatMember, deletedFromChat: Boolean): ChatMember {
        return ChatMember(
            id = EmployeeId(member.uid),
            name = EmployeeName(
                first = member.firstName,
                last = member.lastName,
                login = member.login
            ),
            avatarUrl = member.avatarUrl,
            position = EmployeePosition(
                departmentName = member.departmentName.orEmpty(),
                jobTitle = member.jobTitle.orEmpty()
            ),
            status = mapStatusToDomain(member.status),
            deletedFromChat = deletedFromChat
        )
    }

    /**
     * Rebuilds the sealed message type from the stored enum by reading the columns that
     * mapToDbMessage filled for that type. A missing id falls back to EmployeeId(""), a missing
     * member list to an empty list and missing text to "". For example, a MEMBER_LEFT row with a
     * null leavedMemberId yields MemberLeft(EmployeeId("")).
     */
    private fun DbChatMessage.mapType(): ChatMessageType {
        return when (this.type) {
            DbGroupChatMessageType.CHAT_OWNER_CHANGED -> {
                ChatMessageType.ChatOwnerChanged(
                    previousOwnerId = EmployeeId(this.previousOwnerId ?: ""),
                    currentOwnerId = EmployeeId(this.currentOwnerId ?: ""),
                )
            }
            DbGroupChatMessageType.MEMBERS_ADDED -> {
                ChatMessageType.MembersAdded(
                    authorId = EmployeeId(this.authorId ?: ""),
                    memberIds = (this.addedOrExcludedMemberIds ?: emptyList()).map { it.let(::EmployeeId) }
                )
            }
            DbGroupChatMessageType.MEMBERS_REMOVED -> {
                ChatMessageType.MembersRemoved(
                    authorId = EmployeeId(this.authorId ?: ""),
                    memberIds = (this.addedOrExcludedMemberIds ?: emptyList()).map { it.let(::EmployeeId) }
                )
            }
            DbGroupChatMessageType.MEMBER_LEFT -> {
                ChatMessageType.MemberLeft(
                    memberId = EmployeeId(this.leavedMemberId ?: "")
                )
            }
            DbGroupChatMessageType.CHAT_TITLE_CHANGED -> {
                ChatMessageType.ChatTitleChanged(
                    authorId = EmployeeId(this.authorId ?: "")
                )
            }
            DbGroupChatMessageType.USER_MESSAGE -> {
                ChatMessageType.UserMessage(
                    text = this.text ?: "",
                    authorId = EmployeeId(this.authorId ?: "")
                )
            }
        }
    }

    /**
     * A chat that is not a group returns ChatSummary.GroupChat.empty() instead of null. For a
     * group chat every field is copied except isMy, which the summary does not hold.
     */
    fun mapToSummary(chat: Chat): ChatSummary.GroupChat {
        val type = (chat.type as? Chat.Type.Group) ?: return ChatSummary.GroupChat.Companion.empty()
        return ChatSummary.GroupChat(
            id = chat.id,
            name = type.name,
            description = type.description,
            imageUrl = type.imageUrl,
            unreadCount = chat.unreadCount,
            lastMessage = chat.lastMessage,
            modificationDate = chat.modificationDate,
            createdAt = chat.createdAt,
            ownerId = type.ownerId,
            membersCount = type.membersCount,
            members = type.members
        )
    }

    /**
     * Inverse of mapToSummary. isMy is worked out again by comparing the current user's uid with
     * the summary's owner id.
     */
    fun mapToChat(summary: ChatSummary.GroupChat): Chat {
        return Chat(
            id = summary.id,
            type = Chat.Type.Group(
                name = summary.name,
                description = summary.description,
                imageUrl = summary.imageUrl,
                members = summary.members,
                membersCount = summary.membersCount,
                ownerId = summary.ownerId,
                isMy = userProvider.getUser().uid?.value == summary.ownerId.value
            ),
            createdAt = summary.createdAt,
            modificationDate = summary.modificationDate,
            lastMessage = summary.lastMessage,
            unreadCount = summary.unreadCount,
        )
    }
}
