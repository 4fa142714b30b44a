/*
 * Gson body naming a participant's uid and a file's name and size.
 */
package com.torleno.islearn.feature_messaging_legacy.data.json

import com.google.gson.annotations.SerializedName

class AttachmentUrlDraftJson(
    @SerializedName("participant_uid") var participantUID: String,
    @SerializedName("file_name") var name: String,
    @SerializedName("file_size") var fileSize: Long
)
