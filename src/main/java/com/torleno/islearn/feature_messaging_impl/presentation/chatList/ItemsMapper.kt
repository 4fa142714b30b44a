/*
 * Turns chat models into ChatItem rows for the list, each with a name, an image, an unread count,
 * a formatted modification time and a preview text built by LastMessageTextMapper. mapChats
 * handles Chat values, direct or group, and mapSummaries handles ChatSummary values, legacy
 * conversations or group chats. Both keep the input order and produce one row per input. Both
 * format times through the shared mapDate, which measures age against the current clock.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chatList

import android.content.Context

import com.torleno.islearn.core_employee.domain.EmployeeStatus
import com.torleno.islearn.core_employee.presentation.mapNameToString
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import com.torleno.islearn.feature_messaging_impl.domain.models.Chat
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMember
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatSummary
import com.torleno.islearn.feature_messaging_impl.presentation.chat.ChatType
import com.torleno.islearn.feature_messaging_impl.ui.chatList.adapter.ChatItem

import javax.inject.Inject

import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime

/**
 * Context is used only to turn a direct partner's name into a string.
 */
internal class ItemsMapper @Inject constructor(
    private val mapper: LastMessageTextMapper,
    private val context: Context,
) {

    fun mapChats(chats: List<Chat>): List<ChatItem> {
        // Presized to the input, since each chat yields exactly one item.
        val result = ArrayList<ChatItem>(chats.size)
        for (chat in chats) {
            val item = when (chat.type) {
                is Chat.Type.Direct -> {
                    // isPartnerDeleted is true only for EmployeeStatus.DELETED, and any other
                    // status gives false.
                    val chatItem = ChatItem.Type.Chat(
                        id = chat.id,
                        type = ChatType.Direct(chat.type),
                        isPartnerDeleted = chat.type.status == EmployeeStatus.DELETED
                    )
                    // In a direct chat the partner from chat.type is passed as the author, with
                    // isGroup false.
                    ChatItem(
                        itemType = chatItem,
                        name = chat.type.mapNameToString(context),
                        imageUrl = chat.type.avatarUrl,
                        unreadMessagesCount = chat.unreadCount,
                        modifiedAt = mapDate(chat.modifiedAt),
                        lastMessageText = mapper.map(
                            isGroup = false,
                            lastMessage = chat.lastMessage,
                            author = chat.type,
                        )
                    )
                }
                is Chat.Type.Group -> {
                    // Looks up the last message's author among the group members. An id that is
                    // not in the list falls back to ChatMember.default built from that id. With no
                    // last message, member stays null.
                    val member = chat.lastMessage?.let { lastMessage ->
                        chat.type.members.firstOrNull { it.id == lastMessage.memberId }
                            ?: ChatMember.default(lastMessage.memberId)
                    }
                    val chatItem = ChatItem.Type.Chat(chat.id, ChatType.Group)
                    ChatItem(
                        itemType = chatItem,
                        name = chat.type.name,
                        imageUrl = chat.type.imageUrl,
                        unreadMessagesCount = chat.unreadCount,
                        modifiedAt = mapDate(chat.modifiedAt),
                        lastMessageText = mapper.map(
                            isGroup = true,
                            lastMessage = chat.lastMessage,
                            author = member
                        )
                    )
                }
            }
            result.add(item)
        }

        return result
    }

    /**
     * Mirrors mapChats for summary models. A Conversation becomes a LegacyDirect item keyed by its
     * id, and a GroupChat becomes an ordinary Chat item of type Group.
     */
    fun mapSummaries(summaries: List<ChatSummary>): List<ChatItem> {
        val result = ArrayList<ChatItem>(summaries.size)
        for (summary in summaries) {
            // Conversations use the one-argument mapper.map overload, which takes no group flag
            // and no author.
            val item = when (summary) {
                is ChatSummary.Conversation -> ChatItem(
                    itemType = ChatItem.Type.LegacyDirect(summary.id),
                    name = summary.name,
                    imageUrl = summary.avatarURL,
                    unreadMessagesCount = summary.unreadMessagesCount,
                    modifiedAt = mapDate(summary.modifiedAt),
                    lastMessageText = mapper.map(summary.lastMessage)
                )
                is ChatSummary.GroupChat -> {
                    // Same author lookup and ChatMember.default fallback as in mapChats.
                    val member = summary.lastMessage?.let { lastMessage ->
                        summary.members.firstOrNull { it.id == lastMessage.memberId }
                            ?: ChatMember.default(lastMessage.memberId)
                    }
                    ChatItem(
                        itemType = ChatItem.Type.Chat(summary.id, ChatType.Group),
                        name = summary.name,
                        imageUrl = summary.imageUrl,
                        unreadMessagesCount = summary.unreadCount,
                        modifiedAt = mapDate(summary.modifiedAt),
                        lastMessageText = mapper.map(
                            isGroup = true,
                            lastMessage = summary.lastMessage,
                            author = member
                        )
                    )
                }
            }
            result.add(item)
        }

        return result
    }

    // Time only for dates less than a day old, the date otherwise.
    private fun mapDate(date: ZonedDateTime): String {
        val now = ZonedDateTime.now()
        // toDays truncates elapsed time rather than comparing calendar days. A message from 23:00
        // yesterday, seen at 09:00, is 10 hours old and shows only the time. One that is 25 hours
        // old gives 1 and shows the date. A future date less than a day ahead truncates to 0 and
        // also shows the time.
        return if (Duration.between(date, now).toDays() == 0L)
            ZonedDateTimeFormatter.formatTime(date)
        else
            ZonedDateTimeFormatter.formatDayShortMonthYearIfNotCurrent(date)
    }
}
