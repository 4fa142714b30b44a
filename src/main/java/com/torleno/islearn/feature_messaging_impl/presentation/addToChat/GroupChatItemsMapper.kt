package com.torleno.islearn.feature_messaging_impl.presentation.addToChat

import com.torleno.islearn.feature_messaging_impl.domain.models.Chat
import javax.inject.Inject

/** The user's group chats as rows to choose from, none chosen. */
class GroupChatItemsMapper @Inject constructor() {
    fun map(chats: List<Chat>): List<GroupChatItem> = chats.mapNotNull { chat ->
        (chat.type as? Chat.Type.Group)?.let { GroupChatItem(id = chat.id, name = it.name, membersCount = it.membersCount, isSelected = false) }
    }
}
