/*
 * Gson body that records the last read message id within a conversation.
 */
package com.torleno.islearn.feature_messaging_legacy.data.json

import com.google.gson.annotations.SerializedName

data class LastReadMessageJson(
    @SerializedName("conversation_id")
    val conversationId: Long,
    @SerializedName("last_message_id")
    val lastMessageId: Long,
)
