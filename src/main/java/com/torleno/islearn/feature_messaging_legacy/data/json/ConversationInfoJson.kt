/*
 * Gson model of one conversation summary. Each snake_case JSON key maps onto a property through
 * SerializedName, with image_url stored as avatarURL, and the nested last-message and
 * participant-status objects are parsed into their own types.
 */
package com.torleno.islearn.feature_messaging_legacy.data.json

import com.google.gson.annotations.SerializedName

data class ConversationInfoJson(
    @SerializedName("id") val id: Long,
    @SerializedName("image_url") val avatarURL: String,
    @SerializedName("last_message") val lastMessage: LastMessageJson,
    @SerializedName("last_modification_time") val lastModificationTime: Long,
    @SerializedName("name") val name: String,
    @SerializedName("participant_status") val participantStatus: ParticipantStatusJson,
    @SerializedName("participant_uid") val participantUid: String,
    @SerializedName("unread_count") val unreadCount: Int
)
