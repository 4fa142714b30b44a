/*
 * Builds the push notification shown after a single content item is purchased, with one title and
 * a message that names the content and, when given, its due date. It extends PushNotification
 * directly, so it has no naming-version variants.
 */
package com.torleno.islearn.notifications.domain.notification.content

import android.content.Context

import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationRoute
import com.torleno.islearn.notifications.domain.NotificationType
import com.torleno.islearn.notifications.domain.notification.PushNotification

/**
 * Notification to be sent when single content is purchased
 */
class SingleContentPurchasedNotification(
    override val userId: Long,
    private val contentId: Long,
    private val contentTitle: String,
    private val dueDate: String?,
) : PushNotification() {

    /**
     * Hash of contentId, so repeated purchases of the same item produce the same id, paired with
     * this type's own tag.
     */
    override val id: Int = contentId.hashCode()

    override val tag: String = NotificationType.SINGLE_CONTENT_PURCHASED.name

    override val route: NotificationRoute.ContentInfo
        get() = NotificationRoute.ContentInfo(
            contentId = contentId,
            isSingle = false,
            contentName = contentTitle,
        )

    override fun getTitle(context: Context): String {
        return context.getString(R.string.push_notification_single_content_purchased_title)
    }

    override fun getMessage(context: Context): CharSequence {
        // A null, empty or whitespace-only dueDate picks the plain template that fills just the
        // title.
        return if (dueDate.isNullOrBlank().not()) {
            context.expandTemplate(R.string.push_notification_single_content_purchased_with_restriction_message) {
                replaceTo("title", contentTitle)
                replaceTo("due_date", dueDate)
            }
        } else {
            context.expandTemplate(R.string.push_notification_single_content_purchased_message) {
                replaceTo("title", contentTitle)
            }
        }
    }
}
