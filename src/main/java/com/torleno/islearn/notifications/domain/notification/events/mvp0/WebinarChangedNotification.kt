/*
 * Builds the push notification for a changed webinar. The message template gets the webinar title
 * under "title", the id comes from the webinar id string and the tag from WEBINAR_CHANGED. The
 * webinar id is kept as a private property, although only the id uses it.
 */
package com.torleno.islearn.notifications.domain.notification.events.mvp0

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationRoute
import com.torleno.islearn.notifications.domain.NotificationType
import com.torleno.islearn.notifications.domain.notification.PushNotification

internal class WebinarChangedNotification(
    override val userId: Long,
    private val webinarTitle: String,
    private val webinarId: String
) : PushNotification() {

    override val id: Int = webinarId.hashCode()
    override val tag: String = NotificationType.WEBINAR_CHANGED.name

    override fun getTitle(context: Context) =
        context.getString(R.string.push_notification_webinar_changed_title)

    /**
     * The template is expanded on each call, so the text comes from the resources of the Context
     * passed at that moment.
     */
    override fun getMessage(context: Context): CharSequence =
        context.expandTemplate(
            template = R.string.push_notification_webinar_changed_message
        ) {
            replaceTo(
                key = "title",
                value = webinarTitle
            )
        }

    override val route: NotificationRoute.Events = NotificationRoute.Events
}
