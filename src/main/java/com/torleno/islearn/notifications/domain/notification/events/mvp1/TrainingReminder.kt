/*
 * Builds the push notification for an upcoming training: a fixed localized title, and a message
 * made from a string template filled with the training title and its formatted date. The id and
 * tag are fixed at construction, and every instance opens the events route.
 */
package com.torleno.islearn.notifications.domain.notification.events.mvp1

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationRoute
import com.torleno.islearn.notifications.domain.NotificationType
import com.torleno.islearn.notifications.domain.notification.PushNotification
import com.torleno.islearn.notifications.utils.ZonedDateTimeUtils
import org.threeten.bp.ZonedDateTime

internal class TrainingReminder(
    meetingId: String,
    override val userId: Long,
    private val title: String,
    private val date: ZonedDateTime?
) : PushNotification() {

    /**
     * Taken from the meeting id's hashCode, so notifications for the same meeting get the same id;
     * different meeting ids can still collide, and the value may be negative.
     */
    override val id: Int = meetingId.hashCode()

    override val tag: String = NotificationType.MEETING_REMINDER.name

    override fun getTitle(context: Context): CharSequence {
        return context.getString(R.string.push_notification_training_reminder_title)
    }

    override fun getMessage(context: Context): CharSequence {
        return context.expandTemplate(R.string.push_notification_training_reminder_message) {
            replaceTo("title", title)
            // The date is nullable and is handed to the formatter unchanged.
            replaceTo("date", ZonedDateTimeUtils.formatDateTime(context.resources, date))
        }
    }

    override fun getRoute(): NotificationRoute.Events {
        return NotificationRoute.Events
    }
}
