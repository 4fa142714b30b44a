/*
 * Carries a messaging channel name, WebSocket URL, token, timestamp and user uid together as one
 * comparable value.
 */
package com.torleno.islearn.feature_messaging_legacy.data.centrifugo

data class RealTimeServiceCredentials(
    val messagingChannelName: String,
    val webSocketUrl: String,
    val token: String,
    val timestamp: String,
    val userUid: String
)
