/*
 * Defines the notification inviting a user to a training, tagged MEETING_INVITATION with route
 * Events. The message uses the same three-way choice as TrainingCancelled: start date and time
 * when there is no end, date only when start and end fall on the same day, and otherwise a date
 * range in a multi-day template.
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

internal class TrainingInvitation(
    meetingId: String,
    override val userId: Long,
    private val title: String,
    private val startDate: ZonedDateTime?,
    private val endDate: ZonedDateTime?
) : PushNotification(type = PushNotificationType.Trainings.MEETING_INVITATION) {

    /**
     * Hashing meetingId gives a stable id per meeting. The string itself is not stored.
     */
    override val id: Int = meetingId.hashCode()

    override val route: PushNotificationRoute.Events = PushNotificationRoute.Events

    override fun getTitle(context: Context): CharSequence = context.getString(
        R.string.push_notification_training_invitation_title
    )

    /**
     * A null endDate selects this branch whatever startDate is. The start is formatted with its
     * time of day.
     */
    override fun getMessage(context: Context): CharSequence = if (endDate == null) {
        context.expandTemplate(R.string.push_notification_training_invitation_message) {
            replaceTo(key = "title", value = title)
            replaceTo(key = "date", value = ZonedDateTimeUtils.formatDateTime(startDate))
        }
    } else if (ZonedDateTimeUtils.isSameDay(startDate, endDate)) {
        context.expandTemplate(R.string.push_notification_training_invitation_message) {
            replaceTo(key = "title", value = title)
            replaceTo(key = "date", value = ZonedDateTimeUtils.formatDate(startDate))
        }
    } else {
        // This multi-day template uses the keys date_start and date_end. They are named
        // differently from the ones TrainingCancelled passes.
        context.expandTemplate(R.string.push_notification_multiple_days_training_invitation_message) {
            replaceTo(key = "title", value = title)
            replaceTo(key = "date_start", value = ZonedDateTimeUtils.formatDate(startDate))
            replaceTo(key = "date_end", value = ZonedDateTimeUtils.formatDate(endDate))
        }
    }
}
