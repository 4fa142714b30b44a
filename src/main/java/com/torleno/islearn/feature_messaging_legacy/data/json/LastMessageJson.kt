/*
 * Gson shape of a last message: its id, text that may be null, creation date as a string, sender
 * uid and attachments flag.
 */
package com.torleno.islearn.feature_messaging_legacy.data.json

import com.google.gson.annotations.SerializedName

data class LastMessageJson(

    @SerializedName("id")
    var id: Long,

    @SerializedName("text")
    var text: String?,

    @SerializedName("created_at")
    var creationDate: String,

    @SerializedName("sender_uid")
    var senderUid: String,

    @SerializedName("has_attachments")
    var hasAttachments: Boolean
)
