/*
 * The chat list of messaging version 2, direct and group together.
 */
package com.torleno.islearn.feature_messaging_impl.data.json.chatList

class ChatListV2Json(
    val chats: List<ChatJson> = emptyList(),
)
