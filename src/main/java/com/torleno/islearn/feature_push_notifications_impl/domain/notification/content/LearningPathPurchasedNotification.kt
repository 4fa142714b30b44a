/*
 * Builds the notification shown after a learning path is bought, passing the
 * LEARNING_PATH_PURCHASED type to the PushNotification base. The content id becomes both the
 * numeric id and a ContentInfo route. getTitle and getMessage read localized strings from the
 * Context the caller passes in, and the message template is chosen by which optional due-date
 * fields are non-blank.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.content

import android.content.Context

import com.torleno.islearn.corecontent.domain.Identifier
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

class LearningPathPurchasedNotification(
    override val userId: Long,
    contentId: Long,
    private val contentTitle: String,
    private val dueDate: String?,
    private val dueDateChapterNumber: String?
) : PushNotification(
    PushNotificationType.Default.LEARNING_PATH_PURCHASED
) {
    /**
     * Long.hashCode xors the upper and lower 32 bits, so a content id of 42 gives id 42.
     */
    override val id: Int = contentId.hashCode()

    override val route: PushNotificationRoute.ContentInfo =
        PushNotificationRoute.ContentInfo(Identifier.Id(contentId), false, contentTitle)

    override fun getTitle(context: Context): String {
        return context.getString(R.string.push_notification_learning_path_purchased_title_v2)
    }

    override fun getMessage(context: Context): CharSequence {
        return when {
            // The chapter number is used only together with a due date. A chapter of "3" with a
            // null or blank due date falls to the title-only message, and whitespace-only values
            // count as missing.
            !dueDateChapterNumber.isNullOrBlank() && !dueDate.isNullOrBlank() -> {
                expandTemplate(context, R.string.push_notification_learning_path_purchased_with_restriction_for_chapter_message_v2) {
                    replaceTo("title", contentTitle)
                    replaceTo("chapter_number", dueDateChapterNumber)
                    replaceTo("due_date", dueDate)
                }
            }

            !dueDate.isNullOrBlank() -> {
                expandTemplate(context, R.string.push_notification_learning_path_purchased_with_restriction_message_v2) {
                replaceTo("title", contentTitle)
                    replaceTo("due_date", dueDate)
                }
            }

            else -> {
                expandTemplate(context, R.string.push_notification_learning_path_purchased_message_v2) {
                    replaceTo("title", contentTitle)
                }
            }
        }
    }
}
