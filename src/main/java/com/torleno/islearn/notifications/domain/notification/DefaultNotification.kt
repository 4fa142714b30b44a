/*
 * Fallback notification with a fixed resource title, the message text as received, and a route
 * built from the provider's intents.
 */
package com.torleno.islearn.notifications.domain.notification

import android.content.Context

import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationRoute
import com.torleno.islearn.notifications.domain.NotificationType
import com.torleno.islearn.notifications.navigation.IDefaultNotificationIntentProvider

internal class DefaultNotification(
    override val userId: Long,
    private val message: String,
    private val intentProvider: IDefaultNotificationIntentProvider,
): PushNotification() {
    /**
     * Every instance shares this id and tag, so each new default push replaces the previous one
     * instead of stacking.
     */
    override val id: Int = NotificationType.DEFAULT.ordinal
    override val tag: String = NotificationType.DEFAULT.name

    override fun getTitle(context: Context): String {
        return context.getString(R.string.default_push_title)
    }

    override fun getMessage(context: Context): String {
        return message
    }

    override fun getRoute(): NotificationRoute.AnyIntent = NotificationRoute.AnyIntent(intentProvider.intents)
}
