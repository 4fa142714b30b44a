/*
 * Defines the push notification that invites a user to a webinar. The title is a fixed string
 * resource, and the message fills a template with the webinar title and its formatted start date
 * and time. Both texts are built only when a Context is passed in, so they use that Context's
 * resources.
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

internal class WebinarInvitationNotification(
    override val userId: Long,
    private val webinarTitle: String,
    private val startDateTime: ZonedDateTime?,
    webinarId: String
) : PushNotification(type = PushNotificationType.Trainings.WEBINAR_INVITATION) {

    /**
     * Derived from the String hash, so the same webinarId always gives the same id. The webinarId
     * itself is not kept after construction.
     */
    override val id: Int = webinarId.hashCode()

    override val route: PushNotificationRoute.Events = PushNotificationRoute.Events

    override fun getTitle(context: Context): String = context.getString(R.string.push_notification_webinar_invitation_title)

    override fun getMessage(context: Context): CharSequence = context.expandTemplate(
        R.string.push_notification_webinar_invitation_message
    ) {
        replaceTo(key = "title", value = webinarTitle)
        // startDateTime can be null and is passed on unchecked, together with the Context's
        // resources.
        replaceTo(key = "date_time", value = ZonedDateTimeUtils.formatDateTime(context.resources, startDateTime))
    }
}
