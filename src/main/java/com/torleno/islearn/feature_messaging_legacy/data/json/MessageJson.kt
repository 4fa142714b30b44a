/*
 * Gson shape of one message as the portal sends it; dates stay strings, and the course title,
 * update and delete dates, text and attachments may all be null.
 */
package com.torleno.islearn.feature_messaging_legacy.data.json

import com.google.gson.annotations.SerializedName

data class MessageJson(
    @SerializedName("id")
    val id: Long,
    @SerializedName("sender_uid")
    val senderUid: String,

    @SerializedName("content_item_title")
    val attachedCourse: String?,

    @SerializedName("created_at")
    val creationDate: String,

    @SerializedName("updated_at")
    val updatingDate: String?,

    @SerializedName("deleted_at")
    val deletingDate: String?,

    @SerializedName("text")
    val text: String?,

    @SerializedName("attachments")
    val attachments: List<AttachmentJson>?,
)
