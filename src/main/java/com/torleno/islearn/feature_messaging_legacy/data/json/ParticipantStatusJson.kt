/*
 * Maps participant status codes, sent as the strings "1" to "4", to enum values for Gson.
 */
package com.torleno.islearn.feature_messaging_legacy.data.json

import com.google.gson.annotations.SerializedName

enum class ParticipantStatusJson {
    @SerializedName("1") ACTIVE,
    @SerializedName("2") DELETED,
    @SerializedName("3") INACTIVE,
    @SerializedName("4") NOT_AVAILABLE,
}
