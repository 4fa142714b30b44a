/*
 * Builds the push notification sent when a webinar has finished, with a title from resources and a
 * message that names the webinar. It derives its id and route the same way as
 * WebinarChangedNotification, so for one webinar the two notifications differ only by their tag.
 */
package com.torleno.islearn.notifications.domain.notification.events.mvp0

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationRoute
import com.torleno.islearn.notifications.domain.NotificationType
import com.torleno.islearn.notifications.domain.notification.PushNotification

internal class WebinarFinishedNotification(
    override val userId: Long,
    private val webinarTitle: String,
    private val webinarId: String
) : PushNotification() {

    /**
     * The same webinar id string always hashes to the same Int, even across app runs, because
     * String hashCode depends only on the characters.
     */
    override val id: Int = webinarId.hashCode()
    override val tag: String = NotificationType.WEBINAR_FINISHED.name

    override fun getTitle(context: Context) =
        context.getString(R.string.push_notification_webinar_finished_title)

    override fun getMessage(context: Context): CharSequence {
        return context.expandTemplate(
            template = R.string.push_notification_webinar_finished_message
        ) {
            replaceTo(
                key = "title",
                value = webinarTitle
            )
        }
    }

    override val route: NotificationRoute.Events = NotificationRoute.Events
}
