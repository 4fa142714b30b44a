/*
 * Builds the notification for a supervisor's training invitation, and taps open the training
 * identified by trainingId and registrationId. The title is a fixed string. getMessage chooses one
 * of two templates and a date format based on the start and end times.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.supervisorRecommendations

import android.content.Context

import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification
import com.torleno.islearn.feature_push_notifications_impl.utils.ZonedDateTimeUtils

import org.threeten.bp.ZonedDateTime

internal class SupervisorTrainingInvitationNotification(
    override val userId: Long,
    private val title: String,
    trainingId: String,
    registrationId: String,
    private val startDate: ZonedDateTime?,
    private val endDate: ZonedDateTime?,
) : PushNotification(PushNotificationType.SupervisorRequests.SUPERVISOR_TRAINING_INVITATION) {
    override val route = PushNotificationRoute.Training(trainingId, registrationId)

    override fun getTitle(context: Context): CharSequence {
        return context.getString(R.string.push_notification_training_invitation_title)
    }

    override fun getMessage(context: Context): CharSequence {
        // The dates are copied into locals so that, after the null check below, endUtcTime can be
        // used as non-null in the later branches.
        val startUtcTime = startDate
        val endUtcTime = endDate

        // With no end date, the single-date template gets the start formatted by formatDateTime,
        // and this is the only branch that uses that formatter.
        return if (endUtcTime == null) {
            context.expandTemplate(R.string.push_notification_supervisor_requests_training_invitation_message) {
                replaceTo("title", title)
                replaceTo("date", ZonedDateTimeUtils.formatDateTime(startUtcTime))
            }
        } else if (ZonedDateTimeUtils.isSameDay(startUtcTime, endUtcTime)) {
            context.expandTemplate(R.string.push_notification_supervisor_requests_training_invitation_message) {
                replaceTo("title", title)
                replaceTo("date", ZonedDateTimeUtils.formatDate(startUtcTime))
            }
        } else {
            context.expandTemplate(R.string.push_notification_supervisor_requests_multiple_days_training_invitation_message) {
                replaceTo("title", title)
                replaceTo("date_start", ZonedDateTimeUtils.formatDate(startUtcTime))
                replaceTo("date_end", ZonedDateTimeUtils.formatDate(endUtcTime))
            }
        }
    }
}
