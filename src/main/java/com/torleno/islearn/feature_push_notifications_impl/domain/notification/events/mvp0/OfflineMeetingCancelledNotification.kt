/*
 * Builds the push notification shown when an offline meeting is cancelled. It uses a fixed title
 * resource and a message template that gets the meeting title and the formatted start date and
 * time. The cancellation type goes to the base class, and the route is always Events.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.events.mvp0

import android.content.Context

import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification
import com.torleno.islearn.feature_push_notifications_impl.utils.ZonedDateTimeUtils

import org.threeten.bp.ZonedDateTime

internal class OfflineMeetingCancelledNotification(
    override val userId: Long,
    private val meetingTitle: String,
    private val startDateTime: ZonedDateTime?,
    offlineMeetingId: String
) : PushNotification(PushNotificationType.Trainings.OFFLINE_EVENT_CANCELLED) {

    /**
     * Hash of the meeting id. The changed, invitation, reminder and started notifications hash the
     * same argument, so for one meeting id they all share this value.
     */
    override val id: Int = offlineMeetingId.hashCode()
    override val route: PushNotificationRoute.Events = PushNotificationRoute.Events

    override fun getTitle(context: Context): String {
        return context.getString(R.string.push_notification_offline_meeting_cancelled_title)
    }

    override fun getMessage(context: Context): CharSequence = context.expandTemplate(R.string.push_notification_offline_meeting_cancelled_message) {
        replaceTo("title", meetingTitle)
        // startDateTime is nullable and goes to the formatter unchanged.
        replaceTo("date_time", ZonedDateTimeUtils.formatDateTime(context.resources, startDateTime))
    }
}
