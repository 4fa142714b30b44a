/*
 * Models a generic push notification about unread messages. It is identified by a numeric userId.
 * The title is a fixed string resource, the message is always empty, and the route is the fixed
 * legacy messaging route.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.messaging

import android.content.Context
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

class NewUnreadMessagesNotification(
    override val userId: Long,
) : PushNotification(PushNotificationType.Messaging.NEW_UNREAD_MESSAGE) {

    /**
     * This is the same object for every instance and does not depend on userId.
     */
    override val route = PushNotificationRoute.Messaging.Legacy

    override fun getTitle(context: Context): String =
        context.getString(R.string.push_notification_messaging_new_unread_message)

    /**
     * The body is always empty, so only the title carries any text.
     */
    override fun getMessage(context: Context): String = ""
}
