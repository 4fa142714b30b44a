/*
 * Gson body that names the message to delete by its message_id.
 */
package com.torleno.islearn.feature_messaging_impl.infrastructure.conversation

import com.google.gson.annotations.SerializedName

data class DeleteMessageJson(
    @SerializedName("message_id")
    val messageId: Long,
)
