/*
 * Builds the push notification for a changed offline meeting, reading its title from resources and
 * filling only the meeting title into its message template. Unlike the cancelled, invitation and
 * reminder kinds, it takes no start time and shows none.
 */
package com.torleno.islearn.notifications.domain.notification.events.mvp0

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationRoute
import com.torleno.islearn.notifications.domain.NotificationType
import com.torleno.islearn.notifications.domain.notification.PushNotification

internal class OfflineMeetingChangedNotification(
    override val userId: Long,
    private val meetingTitle: String,
    offlineMeetingId: String
) : PushNotification() {

    /**
     * One meeting id string always gives one id here, while the tag tells this kind apart from the
     * other meeting notifications.
     */
    override val id: Int = offlineMeetingId.hashCode()
    override val tag: String = NotificationType.OFFLINE_EVENT_CHANGED.name

    override fun getTitle(context: Context) =
        context.getString(R.string.push_notification_offline_meeting_changed_title)

    override fun getMessage(context: Context): CharSequence {
        return context.expandTemplate(
            template = R.string.push_notification_offline_meeting_changed_message
        ) {
            replaceTo(
                key = "title",
                value = meetingTitle
            )
        }
    }

    override val route = NotificationRoute.Events
}
