/*
 * Builds the push notification shown when a webinar is deleted. The title is a fixed string
 * resource, and the message is a string template filled with the webinar title and its formatted
 * start date and time. The type constant goes to the PushNotification base constructor, and the
 * route always points to Events.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.events

import android.content.Context

import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification
import com.torleno.islearn.feature_push_notifications_impl.utils.ZonedDateTimeUtils

import org.threeten.bp.ZonedDateTime

internal class WebinarDeletedNotification(
    override val userId: Long,
    private val webinarTitle: String,
    private val startDateTime: ZonedDateTime?,
    webinarId: String
) : PushNotification(PushNotificationType.Trainings.WEBINAR_DELETED) {

    /**
     * Taken from the hash of the webinar id, so equal ids always give equal values. For example,
     * "ab" gives 97*31+98 = 3105. Different ids can still collide.
     */
    override val id: Int = webinarId.hashCode()
    override val route: PushNotificationRoute.Events = PushNotificationRoute.Events

    override fun getTitle(context: Context): String {
        return context.getString(R.string.push_notification_webinar_deleted_title)
    }

    override fun getMessage(context: Context): CharSequence {
        return context.expandTemplate(R.string.push_notification_webinar_deleted_message) {
            replaceTo("title", webinarTitle)
            // startDateTime may be null and is passed to the formatter as it is.
            replaceTo("date_time", ZonedDateTimeUtils.formatDateTime(context.resources, startDateTime))
        }
    }
}
