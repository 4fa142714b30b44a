/*
 * Builds the reminder shown before a training meeting, routed to the events screen. The heading is
 * a fixed string resource, while getMessage picks one of two templates depending on whether a
 * meeting number is present. Both templates are filled with the title and with the date and time
 * formatted from the same ZonedDateTime.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.events.mvp1

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification
import com.torleno.islearn.feature_push_notifications_impl.utils.ZonedDateTimeUtils
import org.threeten.bp.ZonedDateTime

internal class TrainingReminder(
    meetingId: String,
    override val userId: Long,
    private val title: String,
    private val date: ZonedDateTime?,
    private val meetingNumber: Int?,
): PushNotification(PushNotificationType.Trainings.MEETING_REMINDER) {
    /**
     * String.hashCode gives the same id for the same meetingId, so this reminder and
     * TrainingStarted for one meeting share an id; different ids can still collide.
     */
    override val id: Int = meetingId.hashCode()

    override val route: PushNotificationRoute.Events = PushNotificationRoute.Events

    override fun getTitle(context: Context): CharSequence {
        return context.getString(R.string.push_notification_training_reminder_title)
    }

    override fun getMessage(context: Context): CharSequence {
        // A null meetingNumber selects the single-meeting template; any number, e.g. 2, selects
        // the multi-day template and also fills count with it.
        return if (meetingNumber == null) {
            context.expandTemplate(R.string.push_notification_training_reminder_message) {
                replaceTo("title", title)
                replaceTo("date", ZonedDateTimeUtils.formatDate(date))
                replaceTo("time", ZonedDateTimeUtils.formatTime(date))
            }
        } else {
            context.expandTemplate(R.string.push_notification_multiple_days_training_reminder_message) {
                replaceTo("title", title)
                replaceTo("date", ZonedDateTimeUtils.formatDate(date))
                replaceTo("time", ZonedDateTimeUtils.formatTime(date))
                replaceToNumber("count", meetingNumber)
            }
        }
    }
}
