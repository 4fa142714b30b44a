/*
 * Fills a notification builder with the title and text that a `PushNotification` resolves through
 * the injected `Context`, shown in expandable big-text style. Only an unread-message tag also
 * switches the notification to alert once.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain

import android.content.Context
import androidx.core.app.NotificationCompat
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification
import javax.inject.Inject

class SingleNotificationStyleWrapper @Inject constructor(
    private val context: Context,
) {

    /**
     * Returns the same builder passed in, with the style and content set on it, so callers can
     * keep chaining.
     */
    operator fun invoke(
        builder: NotificationCompat.Builder,
        notification: PushNotification,
    ): NotificationCompat.Builder {

        val messageTitle = notification.getTitle(context)
        val messageBody = notification.getMessage(context)
        // The body is used both as the collapsed text and as the expanded big text.
        val bigTextStyle = NotificationCompat.BigTextStyle()
            .bigText(messageBody)

        return builder.setStyle(bigTextStyle)
            .setContentTitle(messageTitle)
            .setContentText(messageBody)
            .let {
                // Unread-message notifications alert only the first time they are shown
                if (notification.tag == PushNotificationType.Messaging.NEW_UNREAD_MESSAGE.name) {
                    it.setOnlyAlertOnce(true)
                } else {
                    // Any other tag leaves the builder's alert setting as the caller left it.
                    it
                }
            }
    }
}
