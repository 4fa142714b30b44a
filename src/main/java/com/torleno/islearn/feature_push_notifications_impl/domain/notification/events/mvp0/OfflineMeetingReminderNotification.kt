/*
 * Builds the reminder push notification for an upcoming offline meeting. It has a fixed title
 * resource and a message template that receives the meeting title and the formatted start date and
 * time. The reminder type goes to the base class, and the route is always Events.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.events.mvp0

import android.content.Context

import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification
import com.torleno.islearn.feature_push_notifications_impl.utils.ZonedDateTimeUtils

import org.threeten.bp.ZonedDateTime

internal class OfflineMeetingReminderNotification(
    override val userId: Long,
    private val meetingTitle: String,
    private val startDateTime: ZonedDateTime?,
    offlineMeetingId: String
) : PushNotification(PushNotificationType.Trainings.OFFLINE_EVENT_REMINDER) {

    /**
     * Hash of the meeting id. It matches the cancelled, changed, invitation and started
     * notifications for the same meeting, and unrelated ids may collide.
     */
    override val id: Int = offlineMeetingId.hashCode()
    override val route: PushNotificationRoute.Events = PushNotificationRoute.Events

    override fun getTitle(context: Context): String {
        return context.getString(R.string.push_notification_offline_meeting_reminder_title)
    }

    override fun getMessage(context: Context): CharSequence = context.expandTemplate(R.string.push_notification_offline_meeting_reminder_message) {
        replaceTo("title", meetingTitle)
        // startDateTime is nullable and is passed to the formatter as it is.
        replaceTo("date_time", ZonedDateTimeUtils.formatDateTime(context.resources, startDateTime))
    }
}
