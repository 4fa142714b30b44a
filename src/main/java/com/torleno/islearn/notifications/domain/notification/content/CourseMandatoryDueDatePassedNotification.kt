/*
 * Builds the notification that the due date of a mandatory course or track has passed. It
 * overrides no route. contentId is not stored as a property and is used only to derive the id.
 */
package com.torleno.islearn.notifications.domain.notification.content

import android.content.Context
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationType
import com.torleno.islearn.notifications.domain.notification.PushNotification

class CourseMandatoryDueDatePassedNotification(
  override val userId: Long,
  contentId: Long,
  private val contentTitle: String,
  private val contentType: ContentItemType,
  private val isCourseStillAvailable:Boolean,
) : PushNotification() {

  override val id: Int = contentId.hashCode()
  override val tag: String = NotificationType.COURSE_MANDATORY_DUE_DATE_PASSED.name

  /**
   * There are three outcomes. Any LEARNING_TRACK gets the track message, whatever
   * isCourseStillAvailable says. Other types get the _v2 message when the course is still
   * available, and the original message otherwise.
   */
  private val messageRes: Int
    get() = when (contentType) {
      ContentItemType.LEARNING_TRACK -> R.string.push_notification_track_mandatory_due_date_passed_message
      else -> if (isCourseStillAvailable) {
        R.string.push_notification_course_mandatory_due_date_passed_message_v2
      } else {
        R.string.push_notification_course_mandatory_due_date_passed_message
      }
    }

  override fun getTitle(context: Context): String =
    context.getString(R.string.push_notification_reminder_title)

  override fun getMessage(context: Context): CharSequence =
    context.expandTemplate(messageRes) {
      replaceTo("title", contentTitle)
    }
}
