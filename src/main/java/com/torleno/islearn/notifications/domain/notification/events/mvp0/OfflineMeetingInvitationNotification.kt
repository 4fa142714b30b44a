/*
 * Builds the push notification that invites the user to an offline meeting. The title and message
 * are resolved from string resources with the caller's Context each time they are asked for, so
 * they follow that Context's language. The message has the meeting title and the start date and
 * time filled in. It is the only class in this package not marked internal.
 */
package com.torleno.islearn.notifications.domain.notification.events.mvp0

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationRoute
import com.torleno.islearn.notifications.domain.NotificationType
import com.torleno.islearn.notifications.domain.notification.PushNotification
import com.torleno.islearn.notifications.utils.ZonedDateTimeUtils
import org.threeten.bp.ZonedDateTime

class OfflineMeetingInvitationNotification(
    override val userId: Long,
    private val meetingTitle: String,
    private val startDateTime: ZonedDateTime?,
    offlineMeetingId: String
) : PushNotification() {

    override val id: Int = offlineMeetingId.hashCode()
    override val tag: String = NotificationType.OFFLINE_EVENT_INVITATION.name

    override fun getTitle(context: Context) =
        context.getString(R.string.push_notification_offline_meeting_invitation_title)

    override fun getMessage(context: Context): CharSequence {
        return context.expandTemplate(
            template = R.string.push_notification_offline_meeting_invitation_message
        ) {
            replaceTo(
                key = "title",
                value = meetingTitle
            )
            // startDateTime is passed on as is, null included; ZonedDateTimeUtils.formatDateTime
            // decides what text a null gives.
            replaceTo(
                key = "date_time",
                value = ZonedDateTimeUtils.formatDateTime(context.resources, startDateTime)
            )
        }
    }

    override val route = NotificationRoute.Events
}
