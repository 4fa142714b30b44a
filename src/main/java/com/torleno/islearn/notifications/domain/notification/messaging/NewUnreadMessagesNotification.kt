/*
 * Builds a push notification announcing new unread messages, with a fixed title, an empty message
 * and a route to the messaging section.
 */
package com.torleno.islearn.notifications.domain.notification.messaging

import android.content.Context
import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationRoute
import com.torleno.islearn.notifications.domain.NotificationType
import com.torleno.islearn.notifications.domain.notification.PushNotification

class NewUnreadMessagesNotification(
    override val userId: Long,
    private val participantId: String,
    private val conversationId: Long,
    private val lastMessageId: Long
) : PushNotification() {
    /**
     * Id and tag come only from the enum constant, so every such notification has the same id and
     * tag whatever the conversation.
     */
    override val id: Int = NotificationType.NEW_UNREAD_MESSAGE.ordinal
    override val tag: String = NotificationType.NEW_UNREAD_MESSAGE.name

    override fun getTitle(context: Context): String =
        context.resources.getString(R.string.push_notification_messaging_new_unread_message) ?: ""

    override fun getRoute(): NotificationRoute.Messaging = NotificationRoute.Messaging

    override fun getMessage(context: Context): String {
        return ""
    }
}
