package com.torleno.islearn.feature_push_notifications_impl.domain.notification.events.mvp1

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification
import com.torleno.islearn.feature_push_notifications_impl.utils.ZonedDateTimeUtils
import org.threeten.bp.ZonedDateTime

/**
 * Defines the notification for a cancelled training, tagged MEETING_CANCELLED. getMessage chooses
 * one of three wordings from the start and end dates: a start date and time, a single date, or a
 * date range. The range uses a separate multi-day template.
 */
internal class TrainingCancelled(
    trainingId: String,
    override val userId: Long,
    private val title: String,
    private val startDate: ZonedDateTime?,
    private val endDate: ZonedDateTime?
) : PushNotification(type = PushNotificationType.Trainings.MEETING_CANCELLED) {

    override val id: Int = trainingId.hashCode()

    override val route: PushNotificationRoute.Events = PushNotificationRoute.Events

    override fun getTitle(context: Context): CharSequence = context.getString(
        R.string.push_notification_training_cancelled_title
    )

    /**
     * If there is no end date, the single-date template shows the start with its time, because the
     * date-time formatter is used here.
     */
    override fun getMessage(context: Context): CharSequence = if (endDate == null) {
        context.expandTemplate(R.string.push_notification_training_cancelled_message) {
            replaceTo(key = "title", value = title)
            replaceTo(key = "date", value = ZonedDateTimeUtils.formatDateTime(startDate))
        }
    } else if (ZonedDateTimeUtils.isSameDay(startDate, endDate)) {
        context.expandTemplate(R.string.push_notification_training_cancelled_message) {
            replaceTo(key = "title", value = title)
            replaceTo(key = "date", value = ZonedDateTimeUtils.formatDate(startDate))
        }
    } else {
        // Reached when the end is on a different day than the start. This template uses the keys
        // start_date and end_date, and both are filled with dates only.
        context.expandTemplate(R.string.push_notification_multiple_days_training_cancelled_message) {
            replaceTo(key = "title", value = title)
            replaceTo(key = "start_date", value = ZonedDateTimeUtils.formatDate(startDate))
            replaceTo(key = "end_date", value = ZonedDateTimeUtils.formatDate(endDate))
        }
    }
}
