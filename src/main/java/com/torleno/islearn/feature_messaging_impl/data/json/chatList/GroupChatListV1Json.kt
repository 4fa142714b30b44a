/*
 * Parsed from the portal's version 1 group chat reply, one GroupChatJson per chat.
 */
package com.torleno.islearn.feature_messaging_impl.data.json.chatList

import com.torleno.islearn.feature_messaging_impl.data.json.messages.MessageJson

/**
 * The group chats of messaging version 1 (direct conversations come from the older list).
 */
class GroupChatListV1Json(
    val chats: List<GroupChatJson> = emptyList(),
) {
    /**
     * Unlike ChatJson, its fields are not nullable and it has no type or participant, as each
     * entry is a group chat.
     */
    class GroupChatJson(
        val id: String = "",
        val name: String = "",
        val description: String = "",
        val imageUrl: String? = null,
        val unreadCount: Int = 0,
        val lastMessage: MessageJson? = null,
        val modifiedAt: String = "",
        val createdAt: String = "",
        val ownerId: String = "",
        val membersCount: Int = 0,
    )
}
