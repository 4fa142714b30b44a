/*
 * Builds the push notification sent when a webinar has finished. It has a fixed title resource and
 * a message template that gets only the webinar title. The finished type goes to the base class,
 * and the route is always Events.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.events.mvp0

import android.content.Context

import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

internal class WebinarFinishedNotification(
    override val userId: Long,
    private val webinarTitle: String,
    webinarId: String
) : PushNotification(PushNotificationType.Trainings.WEBINAR_FINISHED) {

    /**
     * Hash of the webinar id, equal to the id of the changed and deleted webinar notifications for
     * the same webinar.
     */
    override val id: Int = webinarId.hashCode()
    override val route: PushNotificationRoute.Events = PushNotificationRoute.Events

    override fun getTitle(context: Context): String {
        return context.getString(R.string.push_notification_webinar_finished_title)
    }

    override fun getMessage(context: Context): CharSequence = context.expandTemplate(R.string.push_notification_webinar_finished_message) {
        replaceTo("title", webinarTitle)
    }
}
