/*
 * Builds the chat screen's rows from a ChatState; ChatReducer calls map after each change to the
 * chat, employee, messages or selection. map walks the messages once, adding a date row at each
 * change of day and the unread mark at one index. It passes each user message with its neighbours
 * to MessageMapper and turns every other message type into a notification row. author finds who
 * wrote a message, and startStub chooses the row that opens the list.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chat

import android.content.Context
import com.torleno.islearn.core_employee.domain.EmployeeStatus
import com.torleno.islearn.core_employee.presentation.mapNameToString
import com.torleno.islearn.core_employee.presentation.mapPositionToString
import com.torleno.islearn.coreutils.extensions.dp
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_messaging_impl.data.messagesPager.MessagesProvider
import com.torleno.islearn.feature_messaging_impl.domain.models.Chat
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMember
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessage
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessageType
import com.torleno.islearn.feature_messaging_res.R
import javax.inject.Inject

/**
 * The rows of a chat, the oldest first: the start of the chat once the first message is loaded
 * (or when there is none), a date above each day's messages, the mark above the unread ones, the
 * messages and a group chat's notifications.
 */
class ItemsMapper @Inject constructor(
    private val context: Context,
    private val messageMapper: MessageMapper,
    private val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle,
) {
    fun map(state: ChatState): List<Item> {
        val chat = state.chat
        // The state's list is reversed to put the oldest message first, so prev is the earlier
        // message and index + 1 the later one.
        val messages = state.messages.reversed()
        val items = mutableListOf<Item>()
        // The opening row is added only when no messages are loaded or the last page has been
        // reached, so it never sits above unloaded history.
        if (messages.isEmpty() || state.pageToken == MessagesProvider.PageToken.EndOfList) startStub(state, messages.isNotEmpty())?.let(items::add)
        val unreadCount = chat?.unreadCount ?: 0
        // The mark goes before the last unreadCount messages: with 10 loaded and 3 unread,
        // firstUnread is 7. If more messages are unread than loaded, the index is negative,
        // matches nothing, and no mark is drawn.
        val firstUnread = messages.size - unreadCount
        messages.forEachIndexed { index, message ->
            val prev = messages.getOrNull(index - 1)
            // A date row precedes the first message and each message whose local date differs from
            // the one before it; its epoch day is the row id.
            if (prev == null || prev.createdAt.toLocalDate() != message.createdAt.toLocalDate()) {
                items += Item.Date(message.createdAt.toLocalDate().toEpochDay(), ZonedDateTimeFormatter.formatDayShortMonthYearIfNotCurrent(message.createdAt), 16.dp)
            }
            val hasUnreadMark = unreadCount > 0 && index == firstUnread
            if (hasUnreadMark) items += Item.NewMessagesMark(16.dp)
            val author = author(state, message)
            // User messages get both neighbours and the unread flag, and are marked selected when
            // their id matches the overlay selection; Chat.Type.default stands in while the chat
            // is not loaded.
            items += when (val type = message.type) {
                is ChatMessageType.UserMessage -> messageMapper.map(
                    chat?.type ?: Chat.Type.default(), author, message, prev, messages.getOrNull(index + 1), hasUnreadMark,
                ).let { item -> item.copy(isSelected = state.overlaySelect?.first == message.id) }
                else -> Item.Notification(
                    itemId = message.createdAt.toEpochSecond(),
                    id = message.id,
                    memberId = message.memberId,
                    memberAvatarUrl = author.avatarUrl,
                    memberName = author.mapNameToString(context),
                    cause = when (type) {
                        is ChatMessageType.MembersAdded -> Item.Notification.Cause.MembersAdded(type.memberIds.size)
                        is ChatMessageType.MembersRemoved -> Item.Notification.Cause.MembersRemoved(type.memberIds.size)
                        is ChatMessageType.MemberLeft -> Item.Notification.Cause.MemberLeft
                        is ChatMessageType.ChatOwnerChanged -> Item.Notification.Cause.ChatOwnerChanged
                        else -> Item.Notification.Cause.ChatTitleChanged
                    },
                    marginTop = 12.dp,
                    isAuthorDeleted = author.status == EmployeeStatus.DELETED,
                )
            }
        }
        return items
    }

    private fun startStub(state: ChatState, hasMessages: Boolean): Item? {
        val type = state.chat?.type
        // Group chats get the group stub, and a direct chat or a known employee gets the direct
        // stub; with neither, no opening row is added.
        return when {
            type is Chat.Type.Group -> Item.StartStub.GroupChat(
                isOwner = type.isMy,
                label = context.getString(R.string.Messaging_Chat_StartConversation),
                isImageEnabled = emptyListImageFeatureToggle.isEnabled,
            )
            type is Chat.Type.Direct || state.employee != null -> {
                // The branch condition requires state.employee to be non-null whenever the chat
                // type is not Direct.
                val employee = (type as? Chat.Type.Direct) ?: state.employee!!
                Item.StartStub.DirectChat(
                    hasMessages = hasMessages,
                    employeeAvatarUrl = employee.avatarUrl,
                    isDeleted = employee.status == EmployeeStatus.DELETED,
                    employeeName = employee.mapNameToString(context),
                    employeeInfo = employee.mapPositionToString(context),
                )
            }
            else -> null
        }
    }

    /** The message's author: a group chat's member, the direct chat's partner, or the user. */
    private fun author(state: ChatState, message: ChatMessage): ChatMember {
        val id = message.memberId
        // Any author not found, including any id other than the partner's in a direct chat, falls
        // back to ChatMember.default with ACTIVE status, so that author never shows as deleted.
        return when (val type = state.chat?.type) {
            is Chat.Type.Group -> type.members.find { it.id == id }
            is Chat.Type.Direct -> if (type.id == id) ChatMember(type.id, type.name, type.position, type.avatarUrl, type.status, false) else null
            else -> state.employee?.takeIf { it.id == id }?.let { ChatMember(it.id, it.name, it.position, it.avatarUrl, it.status, false) }
        } ?: ChatMember.default(id).copy(status = EmployeeStatus.ACTIVE)
    }
}
