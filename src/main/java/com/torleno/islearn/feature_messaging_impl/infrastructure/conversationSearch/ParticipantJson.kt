/*
 * Gson model of one participant, read from the keys id, name, avatar_url and status, where
 * avatar_url may be null.
 */
package com.torleno.islearn.feature_messaging_impl.infrastructure.conversationSearch

import com.google.gson.annotations.SerializedName

data class ParticipantJson(
    @SerializedName("id")
    val uid: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("avatar_url")
    val avatarUrl: String?,

    @SerializedName("status")
    val status: ParticipantStatusJson
) {
    /**
     * Gson matches each constant by the JSON string in its SerializedName, not by the constant's
     * own name.
     */
    enum class ParticipantStatusJson {
        @SerializedName("1")
        ACTIVE,

        @SerializedName("2")
        DELETED,

        @SerializedName("3")
        INACTIVE,

        @SerializedName("4")
        NOT_AVAILABLE
    }
}
