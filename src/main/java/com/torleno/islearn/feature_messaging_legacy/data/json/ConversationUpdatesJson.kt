/*
 * Gson payload that holds a conversation's info together with the list of its messages.
 */
package com.torleno.islearn.feature_messaging_legacy.data.json

import com.google.gson.annotations.SerializedName

data class ConversationUpdatesJson(
    @SerializedName("conversation_info")
    val conversationInfo: ConversationInfoJson,
    @SerializedName("messages")
    val messages: List<MessageJson>,
)
