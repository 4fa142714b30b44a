/*
 * Builds the push notification shown after a learning path is purchased, supplying its id, tag,
 * tap route and two variants each of title and message, with namingVersion passed only to the base
 * class constructor. Titles are fixed string resources, while messages are expanded templates
 * chosen by which of dueDate and dueDateChapterNumber hold non-blank text. The V1 and V2 messages
 * share the same branch rules and placeholders, so a change to one branch usually needs the
 * matching change in the other.
 */
package com.torleno.islearn.notifications.domain.notification.content

import android.content.Context

import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_account_api.domain.content.ContentTypeNamingVersion
import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationRoute
import com.torleno.islearn.notifications.domain.NotificationType
import com.torleno.islearn.notifications.domain.notification.PushNotificationWithNamingVersion

/**
 * Notification to be sent when learning path is purchased
 */
class LearningPathPurchasedNotification(
    override val userId: Long,
    private val contentId: Long,
    private val contentTitle: String,
    private val dueDate: String?,
    private val dueDateChapterNumber: String?,
    namingVersion: ContentTypeNamingVersion,
) : PushNotificationWithNamingVersion(namingVersion) {

    /**
     * Derived from contentId alone, so two purchases of the same path share an id; for a small
     * Long such as 42 the hash is just 42.
     */
    override val id: Int = contentId.hashCode()

    override val tag: String = NotificationType.LEARNING_PATH_PURCHASED.name

    /**
     * This is a getter, so a fresh ContentInfo is built from the stored id and title on each read.
     */
    override val route: NotificationRoute.ContentInfo
        get() = NotificationRoute.ContentInfo(
            contentId = contentId,
            isSingle = false,
            contentName = contentTitle,
        )

    override fun getTitleV1(context: Context): String {
        return context.getString(R.string.push_notification_learning_path_purchased_title)
    }

    override fun getTitleV2(context: Context): String {
        return context.getString(R.string.push_notification_learning_path_purchased_title_v2)
    }

    override fun getMessageV1(context: Context): CharSequence {
        return when {
            // The chapter template is chosen only when both values are non-blank; a chapter number
            // such as "3" with a null or blank due date falls to the plain template, because the
            // next branch checks dueDate alone.
            dueDateChapterNumber.isNullOrBlank().not() && dueDate.isNullOrBlank().not() -> {
                context.expandTemplate(R.string.push_notification_learning_path_purchased_with_restriction_for_chapter_message) {
                    replaceTo("title", contentTitle)
                    replaceTo("chapter_number", dueDateChapterNumber)
                    replaceTo("due_date", dueDate)
                }
            }

            dueDate.isNullOrBlank().not() -> {
                context.expandTemplate(R.string.push_notification_learning_path_purchased_with_restriction_message) {
                    replaceTo("title", contentTitle)
                    replaceTo("due_date", dueDate)
                }
            }

            else -> {
                // Reached when dueDate is null or blank, whatever dueDateChapterNumber holds.
                context.expandTemplate(R.string.push_notification_learning_path_purchased_message) {
                    replaceTo("title", contentTitle)
                }
            }
        }
    }

    override fun getMessageV2(context: Context): CharSequence {
        return when {
            dueDateChapterNumber.isNullOrBlank()
                .not() && dueDate.isNullOrBlank().not() -> {
                context.expandTemplate(R.string.push_notification_learning_path_purchased_with_restriction_for_chapter_message_v2) {
                    replaceTo("title", contentTitle)
                    replaceTo("chapter_number", dueDateChapterNumber)
                    replaceTo("due_date", dueDate)
                }
            }

            dueDate.isNullOrBlank().not() -> {
                context.expandTemplate(R.string.push_notification_learning_path_purchased_with_restriction_message_v2) {
                    replaceTo("title", contentTitle)
                    replaceTo("due_date", dueDate)
                }
            }

            else -> {
                context.expandTemplate(R.string.push_notification_learning_path_purchased_message_v2) {
                    replaceTo("title", contentTitle)
                }
            }
        }
    }
}
