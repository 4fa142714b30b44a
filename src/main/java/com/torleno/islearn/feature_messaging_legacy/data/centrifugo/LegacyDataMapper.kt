/*
 * Turns the portal's credentials JSON into RealTimeServiceCredentials, and a channel publication
 * into a RealTimeMessage that carries only the conversation id. The four known types all give the
 * same message, so the type only decides whether one is made.
 */
package com.torleno.islearn.feature_messaging_legacy.data.centrifugo

import com.torleno.islearn.feature_messaging_common.legacy.ConversationId
import com.torleno.islearn.feature_messaging_legacy.data.json.RealTimeServiceCredentialsJson
import org.json.JSONObject

/**
 * Reads the realtime server's credentials and what it publishes on the conversations' channel.
 */
class LegacyDataMapper {

    /**
     * Copies the five fields unchanged, with no checks.
     */
    fun map(json: RealTimeServiceCredentialsJson) = RealTimeServiceCredentials(
        webSocketUrl = json.webSocketUrl,
        token = json.token,
        timestamp = json.timestamp,
        userUid = json.userUid,
        messagingChannelName = json.messagingChannelName
    )

    /**
     * Reads data.type; for example {"type":"newMessages","conversationId":42} yields
     * ConversationId(42). An unknown type drops the message.
     */
    fun map(data: JSONObject): RealTimeMessage? = when (data.optString(JSON_TYPE)) {
        // A missing conversationId reads as 0 through optLong, giving ConversationId(0).
        JSON_NEW_MESSAGES, JSON_MESSAGE_DELETED, JSON_MESSAGE_EDITED, JSON_UNREAD_CONVERSATION_COUNT_CHANGED ->
            RealTimeMessage(ConversationId(data.optLong(JSON_CONVERSATION_ID)))
        else -> null
    }

    /**
     * JSON keys, and the type values that map accepts.
     */
    private companion object {
        const val JSON_CONVERSATION_ID = "conversationId"
        const val JSON_TYPE = "type"
        const val JSON_MESSAGE_EDITED = "messageEdited"
        const val JSON_MESSAGE_DELETED = "messageDeleted"
        const val JSON_NEW_MESSAGES = "newMessages"
        const val JSON_UNREAD_CONVERSATION_COUNT_CHANGED = "unreadConversationsCountChanged"
    }
}
