package com.torleno.islearn.feature_realtime_notifications_impl.data.subscriptions

import com.torleno.islearn.feature_realtime_notifications_api.MessagingNotification
import javax.inject.Inject
import org.json.JSONObject

/**
 * Reads a publication of a messaging channel: the conversations channel carries the older
 * conversations' events, the chats channel the chats' events. A publication that is no JSON
 * object, or of an unknown kind, gives null.
 */
class MessagingNotificationsParser @Inject constructor(
    private val conversationParser: ConversationNotificationParser,
    private val groupChatParser: GroupChatNotificationParser,
) {
    fun parse(channel: String, data: String): MessagingNotification? = runCatching {
        if (channel.contains(CONVERSATIONS_CHANNEL)) conversationParser.parse(data) else groupChatParser.parse(data)
    }.getOrNull()

    companion object {
        const val CONVERSATIONS_CHANNEL = "conversations"
    }
}

/** The value [get] reads, or null where the key is missing or of another type. */
internal inline fun <T> JSONObject.nullableValue(get: JSONObject.() -> T): T? =
    runCatching { get() }.getOrNull()
