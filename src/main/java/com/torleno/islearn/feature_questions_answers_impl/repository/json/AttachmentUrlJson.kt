package com.torleno.islearn.feature_questions_answers_impl.repository.json

import com.google.gson.annotations.SerializedName

/**
 * Where to upload an attachment's file, and the id the attachment takes on the portal.
 */
data class AttachmentUrlJson(
    @SerializedName("error_code") val errorCode: ErrorCode,
    @SerializedName("url") val url: String?,
    @SerializedName("attachment_id") val attachmentId: Long?,
) {
    enum class ErrorCode {
        @SerializedName("0") SUCCESS,
        @SerializedName("1") MAX_SIZE_ERROR,
        @SerializedName("2") UNEXPECTED_ERROR,
        @SerializedName("3") FORBIDDEN,
    }
}
