/*
 * Builds the push notification shown when an offline meeting changes. It has a fixed title
 * resource and a message template that gets only the meeting title, with no date. The changed type
 * goes to the base class, and the route is Events.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.events.mvp0

import android.content.Context

import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

internal class OfflineMeetingChangedNotification(
    override val userId: Long,
    private val meetingTitle: String,
    offlineMeetingId: String
) : PushNotification(PushNotificationType.Trainings.OFFLINE_EVENT_CHANGED) {

    /**
     * Hash of the meeting id, so it equals the id of the other offline meeting notifications built
     * from the same meeting id.
     */
    override val id: Int = offlineMeetingId.hashCode()
    override val route: PushNotificationRoute.Events = PushNotificationRoute.Events

    override fun getTitle(context: Context): String {
        return context.getString(R.string.push_notification_offline_meeting_changed_title)
    }

    override fun getMessage(context: Context): CharSequence = context.expandTemplate(R.string.push_notification_offline_meeting_changed_message) {
        replaceTo("title", meetingTitle)
    }
}
