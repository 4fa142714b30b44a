/*
 * Defines the reminder push notification for an upcoming webinar. The title comes from a fixed
 * resource, and the message fills a template with the webinar title and its formatted start date
 * and time. The notification is tagged WEBINAR_REMINDER and routes to Events.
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

internal class WebinarReminderNotification(
    override val userId: Long,
    private val webinarTitle: String,
    private val startDateTime: ZonedDateTime?,
    webinarId: String
) : PushNotification(type = PushNotificationType.Trainings.WEBINAR_REMINDER) {

    /**
     * For the same webinarId this equals the id that WebinarInvitationNotification computes,
     * because both hash the same string.
     */
    override val id: Int = webinarId.hashCode()

    override val route: PushNotificationRoute.Events = PushNotificationRoute.Events

    override fun getTitle(context: Context): String = context.getString(R.string.push_notification_webinar_reminder_title)

    override fun getMessage(context: Context): CharSequence = context.expandTemplate(
        R.string.push_notification_webinar_reminder_message
    ) {
        replaceTo(key = "title", value = webinarTitle)
        // The nullable start time is formatted with the Context's resources and is not checked
        // here.
        replaceTo(key = "date_time", value = ZonedDateTimeUtils.formatDateTime(context.resources, startDateTime))
    }
}
