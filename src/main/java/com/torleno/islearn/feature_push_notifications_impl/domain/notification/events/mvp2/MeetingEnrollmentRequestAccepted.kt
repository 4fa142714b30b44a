/*
 * Builds the notification for an accepted meeting enrollment request, routed to the events screen.
 * It uses a generic title and a message that names the meeting by its title.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.events.mvp2

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

internal class MeetingEnrollmentRequestAccepted(
    override val userId: Long,
    val meetingId: String,
    val title: String,
) : PushNotification(PushNotificationType.Trainings.MEETING_ENROLLMENT_REQUEST_ACCEPTED) {
    /**
     * meetingId is public here, unlike in the Training classes, and its hash serves as the
     * notification id.
     */
    override val id: Int = meetingId.hashCode()

    override val route: PushNotificationRoute.Events = PushNotificationRoute.Events

    override fun getTitle(context: Context): CharSequence {
        // Same default title as the declined notification; only the message resource differs.
        return context.getString(R.string.default_push_title)
    }

    override fun getMessage(context: Context): CharSequence {
        return context.expandTemplate(R.string.push_notification_meeting_enrollment_request_accepted_message) {
            replaceTo("title", title)
        }
    }
}
