/*
 * Gson body for editing a sent message: its id, the new text, and optional attachment uids.
 */
package com.torleno.islearn.feature_messaging_legacy.data.json

import com.google.gson.annotations.SerializedName

data class EditedMessageDraftJson(
    @SerializedName("message_id")
    val messageId: Long,
    @SerializedName("text")
    val text: String,
    @SerializedName("attachment_uids")
    val attachmentIds: List<String>?,
)
