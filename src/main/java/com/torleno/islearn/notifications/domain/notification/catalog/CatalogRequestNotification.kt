/*
 * Builds the push reporting whether a catalog request for one content item was accepted or
 * declined. isAccepted picks both the tag and the message template, while the title is the same
 * either way. A tap opens that content's info route, built from contentId and contentTitle.
 */
package com.torleno.islearn.notifications.domain.notification.catalog

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationRoute
import com.torleno.islearn.notifications.domain.NotificationType
import com.torleno.islearn.notifications.domain.notification.PushNotification

internal class CatalogRequestNotification(
    override val userId: Long,
    private val contentId: Long,
    private val contentTitle: String,
    private val isAccepted: Boolean,
) : PushNotification() {

    /**
     * An accepted notice and a declined notice for the same content get the same id here. They
     * differ only in tag.
     */
    override val id: Int = contentId.hashCode()
    override val tag: String = if (isAccepted) {
        NotificationType.CATALOG_REQUEST_ACCEPTED.name
    } else {
        NotificationType.CATALOG_REQUEST_DECLINED.name
    }

    override fun getTitle(context: Context): String {
        return context.getString(R.string.push_notification_catalog_request_title)
    }

    override fun getMessage(context: Context): CharSequence {
        val messageTemplate = if (isAccepted) {
            R.string.push_notification_catalog_request_accepted_message
        } else {
            R.string.push_notification_catalog_request_declined_message
        }
        return context.expandTemplate(messageTemplate) {
            replaceTo("title", contentTitle)
        }
    }

    override val route: NotificationRoute.ContentInfo
        get() = NotificationRoute.ContentInfo(contentId, true, contentTitle)
}
