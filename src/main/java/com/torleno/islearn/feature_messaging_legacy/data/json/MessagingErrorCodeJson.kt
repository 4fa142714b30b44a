/*
 * Maps numeric string codes in messaging responses to named constants via Gson's SerializedName,
 * so "3" deserializes as CONVERSATION_NOT_FOUND.
 */
package com.torleno.islearn.feature_messaging_legacy.data.json

import com.google.gson.annotations.SerializedName

enum class MessagingErrorCodeJson {
    @SerializedName(value = "0")
    SUCCESS,

    @SerializedName(value = "1")
    UNEXPECTED_ERROR,

    @SerializedName(value = "2")
    MESSAGING_IS_DISABLED,

    @SerializedName(value = "3")
    CONVERSATION_NOT_FOUND,

    @SerializedName(value = "4")
    PARTICIPANT_NOT_FOUND,

    @SerializedName(value = "5")
    MAX_SIZE_ERROR,

    @SerializedName(value = "6")
    MESSAGE_NOT_FOUND,
}
