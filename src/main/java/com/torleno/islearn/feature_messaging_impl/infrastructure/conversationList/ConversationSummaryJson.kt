/*
 * A Gson model of one conversation in the summary list. Each SerializedName ties a property to its
 * snake_case JSON key. asConversationSummaryList turns these into ConversationSummary values. Only
 * the avatar URL is nullable, and lastMessage's creation date must parse during mapping.
 */
package com.torleno.islearn.feature_messaging_impl.infrastructure.conversationList

import com.google.gson.annotations.SerializedName
import com.torleno.islearn.feature_messaging_impl.infrastructure.conversation.ParticipantStatusJson

data class ConversationSummaryJson(
    @SerializedName(value = "id") var id: Long,
    @SerializedName(value = "image_url") var avatarURL: String?,
    @SerializedName(value = "name") var name: String,
    @SerializedName(value = "participant_uid") var participantId: String,
    @SerializedName(value = "participant_status") var participantStatus: ParticipantStatusJson,
    @SerializedName(value = "unread_count") var unreadCount: Int,
    @SerializedName(value = "last_message") var lastMessage: LastMessageJson,
    @SerializedName(value = "last_modification_time") val lastModificationTime: Long
)
