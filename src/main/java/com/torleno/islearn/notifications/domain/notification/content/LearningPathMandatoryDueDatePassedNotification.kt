/*
 * Builds the notification sent once a mandatory learning path's due date has passed. It needs only
 * the content id and title. Its titles come from fixed V1 and V2 resources, and its V1 and V2
 * messages insert the title. The namingVersion argument goes to the base class, and the route
 * opens the content info page.
 */
package com.torleno.islearn.notifications.domain.notification.content

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_account_api.domain.content.ContentTypeNamingVersion
import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationRoute
import com.torleno.islearn.notifications.domain.NotificationType
import com.torleno.islearn.notifications.domain.notification.PushNotificationWithNamingVersion

internal class LearningPathMandatoryDueDatePassedNotification(
    override val userId: Long,
    private val contentId: Long,
    private val contentTitle: String,
    namingVersion: ContentTypeNamingVersion,
) : PushNotificationWithNamingVersion(namingVersion) {

    /**
     * Because the id is contentId.hashCode, this notification shares its id with other
     * notifications for the same content; only the tag tells the types apart.
     */
    override val id: Int = contentId.hashCode()

    override val tag: String = NotificationType.LEARNING_PATH_MANDATORY_DUE_DATE_PASSED.name

    /**
     * The getter creates a new ContentInfo on each access, with isLessonPage fixed to false.
     */
    override val route: NotificationRoute.ContentInfo
        get() = NotificationRoute.ContentInfo(
            contentId = contentId,
            isLessonPage = false,
            contentTitle = contentTitle
        )

    override fun getTitleV1(context: Context): String = context.getString(R.string.push_notification_learning_path_mandatory_due_date_passed_title)

    override fun getTitleV2(context: Context): String = context.getString(R.string.push_notification_learning_path_mandatory_due_date_passed_title_v2)

    /**
     * The only placeholder filled is "title", since this class holds no due date.
     */
    override fun getMessageV1(context: Context): CharSequence =
        context.expandTemplate(R.string.push_notification_learning_path_mandatory_due_date_passed_message) {
            replaceTo("title", contentTitle)
        }

    override fun getMessageV2(context: Context): CharSequence =
        context.expandTemplate(R.string.push_notification_learning_path_mandatory_due_date_passed_message_v2) {
            replaceTo("title", contentTitle)
        }

}
