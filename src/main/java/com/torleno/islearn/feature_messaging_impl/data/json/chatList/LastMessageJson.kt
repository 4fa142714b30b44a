package com.torleno.islearn.feature_messaging_impl.data.json.chatList

/**
 * The last message of an older (v1) conversation.
 */
class LastMessageJson(
    val id: Long = 0,
    val creationDate: String = "",
    val text: String? = null,
    val hasAttachments: Boolean = false,
    val senderUid: String = "",
)
