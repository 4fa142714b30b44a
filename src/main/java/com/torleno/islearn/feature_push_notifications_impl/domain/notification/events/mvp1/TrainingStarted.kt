/*
 * Builds the notification for a training meeting that has started, routed to the events screen.
 * Its message comes from one of two templates, chosen by whether a meeting number is given. Only
 * the title is filled in, plus the count in the multi-day case.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.events.mvp1

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

internal class TrainingStarted(
    meetingId: String,
    override val userId: Long,
    private val title: String,
    private val meetingNumber: Int?,
) : PushNotification(PushNotificationType.Trainings.MEETING_STARTED) {
    /**
     * Derived the same way as in TrainingReminder, so both notifications for one meetingId carry
     * equal ids.
     */
    override val id: Int = meetingId.hashCode()

    override val route: PushNotificationRoute.Events = PushNotificationRoute.Events

    override fun getTitle(context: Context): CharSequence {
        return context.getString(R.string.push_notification_training_started_title)
    }

    override fun getMessage(context: Context): CharSequence {
        // Null keeps the plain template; a value such as 3 switches to the multi-day text and
        // fills count.
        return if (meetingNumber == null) {
            context.expandTemplate(R.string.push_notification_training_started_message) {
                replaceTo("title", title)
            }
        } else {
            context.expandTemplate(R.string.push_notification_multiple_days_training_started_message) {
                replaceTo("title", title)
                replaceToNumber("count", meetingNumber)
            }
        }
    }
}
