/*
 * Defines the push notification sent when a webinar has started. It has no time field: the message
 * template gets only the webinar title, and the title text is a fixed resource. Tapping routes to
 * Events.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.events.mvp0

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

internal class WebinarStartedNotification(
    override val userId: Long,
    private val webinarTitle: String,
    webinarId: String
) : PushNotification(type = PushNotificationType.Trainings.WEBINAR_STARTED) {

    /**
     * Hashes webinarId, so the result matches the invitation and reminder notifications built for
     * the same webinar.
     */
    override val id: Int = webinarId.hashCode()

    override val route: PushNotificationRoute.Events = PushNotificationRoute.Events

    override fun getTitle(context: Context): String = context.getString(R.string.push_notification_webinar_started_title)

    override fun getMessage(context: Context): CharSequence = context.expandTemplate(
        R.string.push_notification_webinar_started_message
    ) {
        replaceTo(key = "title", value = webinarTitle)
    }
}
