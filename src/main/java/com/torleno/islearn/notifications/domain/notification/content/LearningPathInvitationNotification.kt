/*
 * Builds the notification sent when a learning path is assigned to a user. It picks one of three
 * message templates, depending on which optional due-date fields are present. The V1 and V2
 * message methods use the same branch logic and differ only in their string resources. Titles come
 * from plain resources with no placeholders. The route leads to the content info page.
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
 * When the learning path is assigned
 */
internal class LearningPathInvitationNotification(
    override val userId: Long,
    private val contentId: Long,
    private val contentTitle: String,
    private val dueDate: String?, //Due date may be null
    private val dueDateChapterNum: String?, //The number of the chapter to be completed by the due date.
    namingVersion: ContentTypeNamingVersion
) : PushNotificationWithNamingVersion(namingVersion) {

    /**
     * The id comes from contentId, so an invitation for the same content always gets the same id;
     * the tag holds the notification type's name.
     */
    override val id: Int = contentId.hashCode()

    override val tag: String = NotificationType.LEARNING_PATH_INVITATION.name

    override val route: NotificationRoute.ContentInfo
        get() = NotificationRoute.ContentInfo(
            contentId = contentId,
            isLessonPage = false,
            contentTitle = contentTitle
        )

    override fun getTitleV1(context: Context): String =
        context.getString(R.string.push_notification_learning_path_invitation_title)

    override fun getTitleV2(context: Context): String =
        context.getString(R.string.push_notification_learning_path_invitation_title_v2)

    /**
     * The order of the branches matters: the chapter template needs both values to be non-blank,
     * so a chapter number with no due date skips the first two branches and gives the plain
     * message.
     */
    override fun getMessageV1(context: Context): CharSequence = when {
        !dueDateChapterNum.isNullOrBlank() && !dueDate.isNullOrBlank() -> {
            context.expandTemplate(R.string.push_notification_learning_path_invitation_with_restriction_for_chapter_message) {
                replaceTo("title", contentTitle)
                // isNullOrBlank carries a contract, so after the check above, dueDateChapterNum
                // and dueDate are smart-cast to non-null String here.
                replaceTo("chapter_number", dueDateChapterNum)
                replaceTo("due_date", dueDate)
            }
        }
        // This branch runs when the chapter number is null or blank but a due date is present, so
        // the message names only the date.
        !dueDate.isNullOrBlank() -> {
            context.expandTemplate(R.string.push_notification_learning_path_invitation_with_restriction_message) {
                replaceTo("title", contentTitle)
                replaceTo("due_date", dueDate)
            }
        }
        else -> {
            // This branch runs when dueDate is null, empty or whitespace; for example, dueDate " "
            // with chapter "3" still gives just the title.
            context.expandTemplate(R.string.push_notification_learning_path_invitation_message) {
                replaceTo("title", contentTitle)
            }
        }
    }

    /**
     * This uses the same branch order and placeholders as getMessageV1, with the V2 resources.
     */
    override fun getMessageV2(context: Context): CharSequence = when {
        !dueDateChapterNum.isNullOrBlank() && !dueDate.isNullOrBlank() -> {
            context.expandTemplate(R.string.push_notification_learning_path_invitation_with_restriction_for_chapter_message_v2) {
                replaceTo("title", contentTitle)
                replaceTo("chapter_number", dueDateChapterNum)
                replaceTo("due_date", dueDate)
            }
        }
        !dueDate.isNullOrBlank() -> {
            context.expandTemplate(R.string.push_notification_learning_path_invitation_with_restriction_message_v2) {
                replaceTo("title", contentTitle)
                replaceTo("due_date", dueDate)
            }
        }
        else -> {
            context.expandTemplate(R.string.push_notification_learning_path_invitation_message_v2) {
                replaceTo("title", contentTitle)
            }
        }
    }
}
