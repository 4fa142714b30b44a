/*
 * Gson body for a new message to a participant, carrying text and attachment uids.
 */
package com.torleno.islearn.feature_messaging_legacy.data.json

import com.google.gson.annotations.SerializedName

/**
 * courseId is sent under the key content_item_id and defaults to null.
 */
data class MessageDraftJson(
    @SerializedName("participant_uid")
    val participantId: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("content_item_id")
    val courseId: Long? = null,
    @SerializedName("attachment_uids")
    val attachments: List<String>,
)
