/*
 * Notification for a deleted webinar, routed to the events screen, with the webinar title and
 * start time filled into a resource template.
 */
package com.torleno.islearn.notifications.domain.notification

import android.content.Context

import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationRoute
import com.torleno.islearn.notifications.domain.NotificationType
import com.torleno.islearn.notifications.utils.ZonedDateTimeUtils

import org.threeten.bp.ZonedDateTime

internal class WebinarDeletedNotification(
    override val userId: Long,
    private val webinarTitle: String,
    private val startDateTime: ZonedDateTime?,
    webinarId: String
) : PushNotification() {
    /**
     * The id is derived from webinarId, so repeated pushes for the same webinar replace each
     * other. Different webinars usually get separate entries, though two ids can share a hash
     * code.
     */
    override val id: Int = webinarId.hashCode()
    override val tag: String = NotificationType.WEBINAR_DELETED.name

    override fun getRoute(): NotificationRoute.Events {
        return NotificationRoute.Events
    }

    override fun getTitle(context: Context): String {
        return context.getString(R.string.push_notification_webinar_deleted_title)
    }

    override fun getMessage(context: Context): CharSequence {
        // The template's title and date_time placeholders receive the webinar title and the start
        // time, which formatDateTime formats with the context's resources.
        return expandTemplate(context, R.string.push_notification_webinar_deleted_message) {
            replaceTo("title", webinarTitle)
            replaceTo("date_time", ZonedDateTimeUtils.formatDateTime(context.resources, startDateTime))
        }
    }
}
