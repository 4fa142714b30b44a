/*
 * Gson shape of a message's attachment: its uid and file name.
 */
package com.torleno.islearn.feature_messaging_legacy.data.json

import com.google.gson.annotations.SerializedName

data class AttachmentJson(
    @SerializedName("uid") val uid: String,
    @SerializedName("name") val name: String
)
