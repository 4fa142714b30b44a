/*
 * Builds a reminder that a learning path assignment is coming due, linking to the content by
 * contentId. It uses the shared reminder title and a message filled with the title and due date.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.content

import android.content.Context

import com.torleno.islearn.corecontent.domain.Identifier
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

internal class LearningPathAssignmentDueDateReminderNotification(
    override val userId: Long,
    contentId: Long,
    private val contentTitle: String,
    private val dueDate: String
) : PushNotification(PushNotificationType.Default.LEARNING_PATH_ASSIGNMENT_DUE_DATE_REMINDER) {
    /**
     * Because this uses contentId.hashCode(), this reminder and an invitation for the same
     * contentId get equal ids.
     */
    override val id = contentId.hashCode()
    override val route = PushNotificationRoute.ContentInfo(
        Identifier.Id(contentId),
        false,
        contentTitle
    )

    override fun getTitle(context: Context) =
        context.getString(R.string.push_notification_reminder_title)

    /**
     * dueDate is non-null, so both placeholders are always filled with the text as given.
     */
    override fun getMessage(context: Context) =
        context.expandTemplate(R.string.push_notification_learning_path_assignment_due_date_reminder_message_v2) {
            replaceTo("title", contentTitle)
            replaceTo("due_date", dueDate)
        }
}
