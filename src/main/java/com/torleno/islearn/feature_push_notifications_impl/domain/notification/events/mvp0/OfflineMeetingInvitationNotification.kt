/*
 * Builds the push notification inviting the user to an offline meeting. It uses a fixed title
 * resource and a message template filled with the meeting title and the formatted start date and
 * time. The invitation type goes to the base class, and the route is Events.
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

internal class OfflineMeetingInvitationNotification(
    override val userId: Long,
    private val meetingTitle: String,
    private val startDateTime: ZonedDateTime?,
    offlineMeetingId: String
) : PushNotification(PushNotificationType.Trainings.OFFLINE_EVENT_INVITATION) {

    /**
     * Hash of the meeting id. For example, "ab" gives 3105, so every notification for meeting "ab"
     * across these classes carries that same id.
     */
    override val id: Int = offlineMeetingId.hashCode()
    override val route: PushNotificationRoute.Events = PushNotificationRoute.Events

    override fun getTitle(context: Context): String {
        return context.getString(R.string.push_notification_offline_meeting_invitation_title)
    }

    override fun getMessage(context: Context): CharSequence = context.expandTemplate(R.string.push_notification_offline_meeting_invitation_message) {
        replaceTo("title", meetingTitle)
        // A null startDateTime is allowed here and is handed to the formatter unchanged.
        replaceTo("date_time", ZonedDateTimeUtils.formatDateTime(context.resources, startDateTime))
    }
}
