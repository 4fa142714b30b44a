/*
 * Builds the push notification for a learning path whose recommended due date has passed, carrying
 * only the user, the content id and the title. The id comes from contentId and the route opens
 * that content's info screen. The title and message each come in V1 and V2 forms, with
 * namingVersion handed only to the base class constructor.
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
 * Notification to be sent when due date of recommended due date passed for learning path.
 */
class LearningPathRecommendedDueDatePassedNotification(
    override val userId: Long,
    private val contentId: Long,
    private val contentTitle: String,
    namingVersion: ContentTypeNamingVersion,
) : PushNotificationWithNamingVersion(namingVersion) {

    /**
     * Uses the same contentId hash as the purchase notification, so a given path yields equal ids
     * in both; only the tag tells them apart.
     */
    override val id: Int = contentId.hashCode()

    override val tag: String = NotificationType.LEARNING_PATH_RECOMMENDED_DUE_DATE_PASSED.name

    override val route: NotificationRoute.ContentInfo
        get() = NotificationRoute.ContentInfo(
            contentId = contentId,
            isSingle = false,
            contentName = contentTitle,
        )

    override fun getTitleV1(context: Context): String {
        return context.getString(R.string.push_notification_learning_path_recommended_due_date_passed_title)
    }

    override fun getTitleV2(context: Context): String {
        return context.getString(R.string.push_notification_learning_path_recommended_due_date_passed_title_v2)
    }

    override fun getMessageV1(context: Context): CharSequence {
        // Both message variants fill only the title placeholder and do not branch on any date.
        return context.expandTemplate(
            R.string.push_notification_learning_path_recommended_due_date_passed_message,
        ) {
            replaceTo("title", contentTitle)
        }
    }

    /**
     * Same placeholder as V1; only the template resource differs.
     */
    override fun getMessageV2(context: Context): CharSequence {
        return context.expandTemplate(
            R.string.push_notification_learning_path_recommended_due_date_passed_message_v2,
        ) {
            replaceTo("title", contentTitle)
        }
    }
}
