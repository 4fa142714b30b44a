/*
 * Builds a reminder for a training with a start and an end date, routed to the events screen.
 * Unlike TrainingReminder it has no meeting number or time of day, and it always uses a single
 * template that shows only the title and the two formatted dates.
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

internal class TrainingWithMultipleDaysReminder(
    trainingId: String,
    override val userId: Long,
    private val title: String,
    private val startDate: ZonedDateTime?,
    private val endDate: ZonedDateTime?,
): PushNotification(PushNotificationType.Trainings.SESSION_REMINDER) {
    /**
     * Hashes trainingId, so it matches a per-meeting notification's id only when the strings are
     * equal or their hashes collide.
     */
    override val id: Int = trainingId.hashCode()

    override val route: PushNotificationRoute.Events = PushNotificationRoute.Events

    override fun getTitle(context: Context): CharSequence {
        // Shares its title resource with TrainingReminder, so both reminder kinds show the same
        // heading.
        return context.getString(R.string.push_notification_training_reminder_title)
    }

    override fun getMessage(context: Context): CharSequence {
        return context.expandTemplate(R.string.push_notification_multiple_days_training_reminder_message2) {
            replaceTo("title", title)
            replaceTo("date_start", ZonedDateTimeUtils.formatDate(startDate))
            replaceTo("date_end", ZonedDateTimeUtils.formatDate(endDate))
        }
    }
}
