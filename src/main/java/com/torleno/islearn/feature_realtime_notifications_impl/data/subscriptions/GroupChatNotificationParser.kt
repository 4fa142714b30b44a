/*
 * Decodes a group-chat event whose outer JSON holds a type and a body that is itself JSON text,
 * then maps the type to a ChatMessage. The chatId is read from the body for every type.
 * messages_removed also reads a messageIds array, and unread_chat_counter_updated reads a count.
 * Unknown types give null.
 */
package com.torleno.islearn.feature_realtime_notifications_impl.data.subscriptions

import com.torleno.islearn.feature_realtime_notifications_api.ChatMessage
import com.torleno.islearn.feature_realtime_notifications_api.MessagingNotification
import javax.inject.Inject
import org.json.JSONObject

class GroupChatNotificationParser @Inject constructor() {

    fun parse(message: String): MessagingNotification? {
        val messageEvent = JSONObject(message)
        val eventType = messageEvent.nullableValue { getString("type") }
        val bodyRaw = messageEvent.nullableValue { getString("body") }
        val jsonBody = JSONObject(bodyRaw ?: "")

        // A missing chatId becomes an empty string rather than null, so every chat event built
        // below carries a non-null id.
        val chatId = jsonBody.nullableValue { getString("chatId") } ?: ""

        // For unread_chat_counter_updated the count arrives as text: "7" becomes 7, and a missing
        // or non-numeric value becomes 0.
        return when (eventType) {
            "message_added" -> ChatMessage.MessageAdded(chatId = chatId)

            "messages_removed" -> ChatMessage.MessagesRemoved(
                chatId = chatId,
                messageIds = jsonBody.getStringArrayOrEmpty("messageIds")
            )

            "chat_removed" -> ChatMessage.ChatRemoved(chatId)

            "removed_from_chat" -> ChatMessage.CurrentUserRemovedFromChat(chatId)

            "became_owner" -> ChatMessage.CurrentUserBecameOwner(chatId)

            "added_to_chat" -> ChatMessage.CurrentUserAddedToChat(chatId)

            "unread_chat_counter_updated" -> ChatMessage.UnreadChatCounterUpdated(
                jsonBody.nullableValue { getString("count") }?.toIntOrNull() ?: 0
            )

            // Редактирование сообщения обрабатывается как добавление
            "message_edited" -> ChatMessage.MessageAdded(chatId = chatId)

            else -> null
        }
    }

    /**
     * Copies each element of the named array with getString into a list in index order, so
     * ["a","b"] gives [a, b]. If nullableValue yields null for the key, the result is an empty
     * list, so messages_removed never gets a null list.
     */
    private fun JSONObject.getStringArrayOrEmpty(value: String): List<String> {
        val jsonArrayOrNull = nullableValue { getJSONArray(value) }

        return jsonArrayOrNull?.let { jsonArray ->
            List(jsonArray.length()) { index ->
                jsonArray.getString(index)
            }
        } ?: emptyList()
    }
}
