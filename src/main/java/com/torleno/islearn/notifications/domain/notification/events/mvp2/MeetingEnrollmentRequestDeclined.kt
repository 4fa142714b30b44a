/*
 * Represents the notice that a meeting enrollment request was declined, using the default push
 * title and a message template filled with the meeting title. Apart from the template and tag it
 * matches the accepted variant, including how the id is derived and the events route.
 */
package com.torleno.islearn.notifications.domain.notification.events.mvp2

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationRoute
import com.torleno.islearn.notifications.domain.NotificationType
import com.torleno.islearn.notifications.domain.notification.PushNotification

internal class MeetingEnrollmentRequestDeclined(
    override val userId: Long,
    val meetingId: String,
    val title: String
) : PushNotification() {
    /**
     * Hash of the meeting id; an accepted and a declined notice for one meeting therefore share
     * this id and differ only by tag.
     */
    override val id: Int = meetingId.hashCode()
    override val tag: String = NotificationType.MEETING_ENROLLMENT_REQUEST_DECLINED.name

    override fun getTitle(context: Context): CharSequence {
        return context.getString(R.string.default_push_title)
    }

    override fun getMessage(context: Context): CharSequence {
        return context.expandTemplate(R.string.push_notification_meeting_enrollment_request_declined_message) {
            replaceTo("title", title)
        }
    }

    override fun getRoute(): NotificationRoute.Events {
        return NotificationRoute.Events
    }
}
