/*
 * Represents a reminder that an assigned course or learning track is coming due. The contentType
 * passed to the constructor selects the message template through getMMessageRes, so a learning
 * track gets different wording from every other content type. The title comes from a generic
 * reminder resource, and both templates are filled with the content title and due date. The id and
 * the route come from contentId, the same way as in the other content notifications.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.content

import android.content.Context
import androidx.annotation.StringRes
import com.torleno.islearn.corecontent.domain.Identifier
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

internal class CourseAssignmentDueDateReminderNotification(
    override val userId: Long,
    contentId: Long,
    private val contentTitle: String,
    private val dueDate: String,
    private val contentType: ContentItemType
) : PushNotification(PushNotificationType.Default.COURSE_ASSIGNMENT_DUE_DATE_REMINDER) {

    override val id = contentId.hashCode()

    override val route = PushNotificationRoute.ContentInfo(
        Identifier.Id(contentId),
        false,
        contentTitle
    )

    override fun getTitle(context: Context): String {
        return context.getString(R.string.push_notification_reminder_title)
    }

    override fun getMessage(context: Context): CharSequence {
        // The resource id is resolved on every call, so the text always follows the contentType
        // held by this instance.
        return context.expandTemplate(getMMessageRes()) {
            replaceTo("title", contentTitle)
            replaceTo("due_date", dueDate)
        }
    }

    @StringRes
    private fun getMMessageRes(): Int {
        // Only LEARNING_TRACK gets the track text, and every other ContentItemType falls through
        // to the course text, including any type added to the enum later.
        return when (contentType) {
            ContentItemType.LEARNING_TRACK -> {
                R.string.push_notification_track_assignment_due_date_reminder_message
            }

            else -> {
                R.string.push_notification_course_assignment_due_date_reminder_message
            }
        }
    }
}
