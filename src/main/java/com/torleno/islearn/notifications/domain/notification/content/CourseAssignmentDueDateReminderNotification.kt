/*
 * Builds a due-date reminder for an assigned course or learning track. The content type selects
 * the message resource, while the title is a fixed reminder string. Tapping leads to the content's
 * info route with preview turned off.
 */
package com.torleno.islearn.notifications.domain.notification.content

import android.content.Context
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationRoute
import com.torleno.islearn.notifications.domain.NotificationType
import com.torleno.islearn.notifications.domain.notification.PushNotification

class CourseAssignmentDueDateReminderNotification(
  override val userId: Long,
  private val contentId: Long,
  private val contentTitle: String,
  private val dueDate: String,
  private val contentType: ContentItemType
) : PushNotification() {

  override val id: Int = contentId.hashCode()
  override val tag: String = NotificationType.COURSE_ASSIGNMENT_DUE_DATE_REMINDER.name

  /**
   * This getter is re-evaluated on each access, but contentType is fixed at construction, so the
   * result never changes. LEARNING_TRACK gets the track wording, and every other type falls back
   * to the course wording.
   */
  private val messageRes: Int
    get() = when (contentType) {
      ContentItemType.LEARNING_TRACK -> R.string.push_notification_track_assignment_due_date_reminder_message
      else -> R.string.push_notification_course_assignment_due_date_reminder_message
    }

  override fun getTitle(context: Context): String =
    context.getString(R.string.push_notification_reminder_title)

  override fun getMessage(context: Context): CharSequence =
    context.expandTemplate(messageRes) {
      replaceTo("title", contentTitle)
      replaceTo("due_date", dueDate)
    }

  override fun getRoute() = NotificationRoute.ContentInfo(
    contentId = contentId,
    isPreview = false,
    contentTitle = contentTitle
  )
}
