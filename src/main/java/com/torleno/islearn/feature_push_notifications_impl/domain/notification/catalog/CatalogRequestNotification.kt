/*
 * Represents a push notification reporting whether a catalog request for a piece of content was
 * accepted or declined. The single isAccepted flag drives two choices: the notification type
 * handed to the PushNotification base constructor, and the message resource picked in getMessage.
 * The title is the same for both outcomes. The route opens the content's info screen, identified
 * by its numeric id and labelled with its title.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.catalog

import android.content.Context
import com.torleno.islearn.corecontent.domain.Identifier
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

internal class CatalogRequestNotification(
    override val userId: Long,
    contentId: Long,
    private val contentTitle: String,
    private val isAccepted: Boolean,
) : PushNotification(
    type = if (isAccepted) {
        PushNotificationType.Default.CATALOG_REQUEST_ACCEPTED
    } else {
        PushNotificationType.Default.CATALOG_REQUEST_DECLINED
    }
) {

    // Long.hashCode XORs the high and low 32-bit halves, so contentId 5 gives 5 and 4294967297
    // gives 0; any notification built from the same contentId gets an equal id.
    override val id = contentId.hashCode()

    // The second argument is true here, while every content notification that builds this route
    // passes false.
    override val route = PushNotificationRoute.ContentInfo(
        Identifier.Id(contentId),
        true,
        contentTitle
    )

    override fun getTitle(context: Context): String {
        return context.getString(R.string.push_notification_catalog_request_title)
    }

    // The resource is chosen again from isAccepted, matching the type chosen in the constructor,
    // so the text and the type agree.
    override fun getMessage(context: Context): CharSequence {
        val messageRes = if (isAccepted) {
            R.string.push_notification_catalog_request_accepted_message
        } else {
            R.string.push_notification_catalog_request_declined_message
        }

        // Only the "title" placeholder is filled; both message resources are expanded with the
        // same single replacement.
        return context.expandTemplate(messageRes) {
            replaceTo("title", contentTitle)
        }
    }
}
