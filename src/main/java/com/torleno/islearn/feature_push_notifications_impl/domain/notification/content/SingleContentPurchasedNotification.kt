/*
 * Builds the notification shown after a single content item is bought. Its id and ContentInfo
 * route come from the content id, as in the learning path purchase. getMessage picks the
 * restriction template when a due date is present and otherwise one that names only the title.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.content

import android.content.Context

import com.torleno.islearn.corecontent.domain.Identifier
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

class SingleContentPurchasedNotification(
    override val userId: Long,
    contentId: Long,
    private val contentTitle: String,
    private val dueDate: String?
) : PushNotification(
    PushNotificationType.Default.SINGLE_CONTENT_PURCHASED
) {
    /**
     * Long.hashCode xors the upper and lower 32 bits, so non-negative content ids below 2^31, such
     * as 7, keep their value as the id.
     */
    override val id: Int = contentId.hashCode()

    override val route: PushNotificationRoute.ContentInfo =
        PushNotificationRoute.ContentInfo(Identifier.Id(contentId), false, contentTitle)

    override fun getTitle(context: Context): String {
        return context.getString(R.string.push_notification_single_content_purchased_title)
    }

    override fun getMessage(context: Context): CharSequence {
        // isNullOrBlank treats null, empty and whitespace-only due dates alike, and each of them
        // yields the title-only message.
        return if (!dueDate.isNullOrBlank()) {
            expandTemplate(context, R.string.push_notification_single_content_purchased_with_restriction_message) {
                replaceTo("title", contentTitle)
                replaceTo("due_date", dueDate)
            }
        } else {
            expandTemplate(context, R.string.push_notification_single_content_purchased_message) {
                replaceTo("title", contentTitle)
            }
        }
    }
}
