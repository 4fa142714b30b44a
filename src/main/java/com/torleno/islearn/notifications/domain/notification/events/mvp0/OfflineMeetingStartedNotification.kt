/*
 * Builds the push notification for an offline meeting that has started. Its message needs only the
 * meeting title, so no start time is kept. The title string is read from resources each time
 * getTitle runs, using the Context it is given.
 */
package com.torleno.islearn.notifications.domain.notification.events.mvp0

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationRoute
import com.torleno.islearn.notifications.domain.NotificationType
import com.torleno.islearn.notifications.domain.notification.PushNotification

internal class OfflineMeetingStartedNotification(
    override val userId: Long,
    private val meetingTitle: String,
    offlineMeetingId: String
) : PushNotification() {

    /**
     * Derived from the meeting id string, so repeated "started" notifications for one meeting
     * carry the same id.
     */
    override val id: Int = offlineMeetingId.hashCode()
    override val tag: String = NotificationType.OFFLINE_EVENT_STARTED.name

    override fun getTitle(context: Context) =
        context.getString(R.string.push_notification_offline_meeting_started_title)

    override fun getMessage(context: Context): CharSequence {
        return context.expandTemplate(
            template = R.string.push_notification_offline_meeting_started_message
        ) {
            replaceTo(
                key = "title",
                value = meetingTitle
            )
        }
    }

    override val route = NotificationRoute.Events
}
