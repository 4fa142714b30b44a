/*
 * Holds the channel name, websocket URL, token, timestamp and user id for a real-time service,
 * read from JSON by Gson. Any field left out of the constructor becomes an empty string.
 */
package com.torleno.islearn.feature_messaging_legacy.data.json

import com.google.gson.annotations.SerializedName

data class RealTimeServiceCredentialsJson(
        @SerializedName("messaging_channel_name") val messagingChannelName: String = "",
        @SerializedName("websocket_url") val webSocketUrl: String = "",
        @SerializedName("token") val token: String = "",
        @SerializedName("timestamp") val timestamp: String = "",
        @SerializedName("user_uid") val userUid: String = ""
)
