package com.torleno.islearn.feature_messaging_impl.data.json

import com.torleno.islearn.feature_messaging_impl.data.json.chatList.ChatJson
import com.torleno.islearn.feature_messaging_impl.data.json.messages.MessageJson

/**
 * A chat as it is now, with its messages changed since the time asked for.
 */
class ChatUpdatesJson(
    val updates: UpdatesJson = UpdatesJson(),
) {
    class UpdatesJson(
        val chatInfo: ChatJson = ChatJson(),
        val messages: List<MessageJson> = emptyList(),
    )
}
