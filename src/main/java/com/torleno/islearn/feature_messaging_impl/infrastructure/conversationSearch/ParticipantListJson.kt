/*
 * Gson model of a participant search response; because every field has a default, a missing
 * error_code reads as ERROR and missing participants as empty.
 */
package com.torleno.islearn.feature_messaging_impl.infrastructure.conversationSearch

import com.google.gson.annotations.SerializedName

data class ParticipantListJson(
    @SerializedName("error_code")
    val errorCode: ErrorCode = ErrorCode.ERROR,

    @SerializedName("participants")
    val participants: List<ParticipantJson> = ArrayList()

) {
    enum class ErrorCode {
        @SerializedName("0")
        SUCCESS,

        @SerializedName("1")
        ERROR
    }
}
