/*
 * Gson model of an attachment upload reply, holding an error code, the attachment uid and an
 * upload URL that may be null.
 */
package com.torleno.islearn.feature_messaging_legacy.data.json

import com.google.gson.annotations.SerializedName

class AttachmentUploadDataJson(
    @SerializedName("error_code") var errorCode: MessagingErrorCodeJson,
    @SerializedName("attachment_uid") var id: String,
    @SerializedName("upload_url") var uploadUrl: String?
)
