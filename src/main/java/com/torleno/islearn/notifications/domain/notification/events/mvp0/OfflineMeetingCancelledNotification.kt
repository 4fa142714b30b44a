/*
 * Builds the push notification for a cancelled offline meeting. Its title and message are read
 * from string resources through the Context passed in, and the message gets the meeting title and
 * a formatted start date and time filled in. The id comes from the meeting id string, the tag from
 * the notification type, and the route is NotificationRoute.Events.
 */
package com.torleno.islearn.notifications.domain.notification.events.mvp0

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationRoute
import com.torleno.islearn.notifications.domain.NotificationType
import com.torleno.islearn.notifications.domain.notification.PushNotification
import com.torleno.islearn.notifications.utils.ZonedDateTimeUtils
import org.threeten.bp.ZonedDateTime

internal class OfflineMeetingCancelledNotification(
    override val userId: Long,
    private val meetingTitle: String,
    private val startDateTime: ZonedDateTime?,
    offlineMeetingId: String
) : PushNotification() {

    /**
     * A String's hashCode depends only on its characters, so every notification built for the same
     * meeting id gets the same number.
     */
    override val id: Int = offlineMeetingId.hashCode()
    override val tag: String = NotificationType.OFFLINE_EVENT_CANCELLED.name

    override fun getTitle(context: Context) =
        context.getString(R.string.push_notification_offline_meeting_cancelled_title)

    override fun getMessage(context: Context): CharSequence {
        return context.expandTemplate(
            template = R.string.push_notification_offline_meeting_cancelled_message
        ) {
            replaceTo(
                key = "title",
                value = meetingTitle
            )
            replaceTo(
                key = "date_time",
                value = ZonedDateTimeUtils.formatDateTime(context.resources, startDateTime)
            )
        }
    }

    override val route = NotificationRoute.Events
}
