/*
 * Gson reply with an attachment's url, which may be null, and an error code matched from the
 * strings 0, 1, 2 and 7.
 */
package com.torleno.islearn.feature_messaging_legacy.data.json

import com.google.gson.annotations.SerializedName

data class AttachmentUrlJson(
    @SerializedName("error_code") val errorCode: ErrorCodeJson = ErrorCodeJson.UNKNOWN,
    @SerializedName("url") val url: String?
) {
    enum class ErrorCodeJson {
        @SerializedName("0")
        SUCCESS,

        @SerializedName("1")
        UNEXPECTED_ERROR,

        @SerializedName("2")
        MESSAGING_IS_DISABLED,

        @SerializedName("7")
        ATTACHMENT_NOT_FOUND,

        UNKNOWN
    }
}
