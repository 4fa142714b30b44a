/*
 * Builds the push notification that reminds a user about a learning path assignment's due date. It
 * fills the content title and the due date into a string template. There is one V1 title and two
 * message templates, V1 and V2, and both messages use the same "title" and "due_date"
 * placeholders. The namingVersion argument is passed straight to the base class. The route opens
 * the content's info page rather than a lesson page.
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
 * Reminder notification to complete the assigned path
 */
internal class LearningPathAssignmentDueDateReminderNotification(
    override val userId: Long,
    private val contentId: Long,
    private val contentTitle: String,
    private val dueDate: String,
    namingVersion: ContentTypeNamingVersion,
) : PushNotificationWithNamingVersion(namingVersion) {

    /**
     * Long.hashCode folds the high and low 32 bits together, so contentId 42 gives id 42, and
     * every reminder for the same content gets the same id.
     */
    override val id: Int = contentId.hashCode()

    override val tag: String = NotificationType.LEARNING_PATH_ASSIGNMENT_DUE_DATE_REMINDER.name

    override fun getTitleV1(context: Context): String =
        context.getString(R.string.push_notification_reminder_title)

    override fun getMessageV1(context: Context): CharSequence =
        context.expandTemplate(R.string.push_notification_learning_path_assignment_due_date_reminder_message) {
            replaceTo("title", contentTitle)
            // The due date goes into the template exactly as it was received; no formatting
            // happens here.
            replaceTo("due_date", dueDate)
        }

    override fun getMessageV2(context: Context): CharSequence =
        context.expandTemplate(R.string.push_notification_learning_path_assignment_due_date_reminder_message_v2) {
            replaceTo("title", contentTitle)
            replaceTo("due_date", dueDate)
        }

    /**
     * The getter builds a new ContentInfo on each read, taking its values from the constructor
     * fields.
     */
    override val route: NotificationRoute.ContentInfo
        get() = NotificationRoute.ContentInfo(
            contentId = contentId,
            isLessonPage = false,
            contentTitle = contentTitle
        )

}
