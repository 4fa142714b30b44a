/*
 * Turns a JSON text about a conversation into a MessagingNotification, based on its conversationId
 * and type fields. The conversationId is read first and gates everything: if the read yields null,
 * parse returns null without looking at the type. Edited and deleted events also need a messageId,
 * while new-message and unread-count events carry only the conversation id. Any other type yields
 * null.
 */
package com.torleno.islearn.feature_realtime_notifications_impl.data.subscriptions

import com.torleno.islearn.feature_realtime_notifications_api.ConversationMessage
import com.torleno.islearn.feature_realtime_notifications_api.MessagingNotification
import javax.inject.Inject
import org.json.JSONObject

class ConversationNotificationParser @Inject constructor() {

    fun parse(message: String): MessagingNotification? {
        // The org.json constructor throws JSONException for text that is not a JSON object, and
        // nothing here catches it.
        val jsonObject = JSONObject(message)

        return jsonObject.nullableValue { getLong("conversationId") }?.let {
            val type = jsonObject.nullableValue { getString("type") }
            // messageId is read for every type, but only the edit and delete branches use it, so
            // its absence only matters there.
            val messageId = jsonObject.nullableValue { getLong("messageId") }
            // Example: {"conversationId":5,"type":"messageEdited"} gives null because messageId is
            // absent.
            when (type) {
                "newMessages" -> ConversationMessage.NewMessages(it)

                "unreadConversationsCountChanged" -> ConversationMessage.UnreadConversationCountChanged(
                    it
                )

                "messageEdited" -> messageId?.let { messageId ->
                    ConversationMessage.MessageEdited(
                        conversationId = it,
                        messageId = messageId
                    )
                }

                "messageDeleted" -> messageId?.let { messageId ->
                    ConversationMessage.MessageDeleted(
                        conversationId = it,
                        messageId = messageId
                    )
                }

                else -> null
            }
        }
    }
}
