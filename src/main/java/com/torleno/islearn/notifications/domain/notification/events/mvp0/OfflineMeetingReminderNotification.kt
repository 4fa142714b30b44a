/*
 * Builds the reminder push notification for an upcoming offline meeting. getTitle reads a fixed
 * string, and getMessage expands the reminder template with the meeting title under the key
 * "title" and the formatted start under "date_time". The id is taken from the meeting id, the tag
 * from OFFLINE_EVENT_REMINDER, and the route is the same events route as the other classes in this
 * package.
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

internal class OfflineMeetingReminderNotification(
    override val userId: Long,
    private val meetingTitle: String,
    private val startDateTime: ZonedDateTime?,
    offlineMeetingId: String
) : PushNotification() {

    /**
     * For example, a reminder and a cancellation built for the same meeting id get the same id,
     * and only their tags differ.
     */
    override val id: Int = offlineMeetingId.hashCode()
    override val tag: String = NotificationType.OFFLINE_EVENT_REMINDER.name

    override fun getTitle(context: Context) =
        context.getString(R.string.push_notification_offline_meeting_reminder_title)

    override fun getMessage(context: Context): CharSequence {
        return context.expandTemplate(
            template = R.string.push_notification_offline_meeting_reminder_message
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
