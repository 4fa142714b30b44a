package com.torleno.islearn.feature_messaging_impl.data.json.messages

/**
 * One page of a chat's messages, the oldest first.
 */
class MessagesListJson(
    val items: List<MessageJson> = emptyList(),
)
