/*
 * Builds a course notification whose title and message come from fixed resources, with the message
 * filled with the course title. Its route opens that course's info screen without preview.
 */
package com.torleno.islearn.notifications.domain.notification.content

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationRoute
import com.torleno.islearn.notifications.domain.NotificationType
import com.torleno.islearn.notifications.domain.notification.PushNotification

class CourseStatusUpdatedNotification(
  override val userId: Long,
  private val courseId: Long,
  private val courseTitle: String
) : PushNotification() {

  override val tag: String = NotificationType.COURSE_STATUS_UPDATED.name

  /**
   * The id is the enum constant's ordinal rather than a value derived from courseId. Every
   * instance therefore shares one id and one tag, whichever course it concerns.
   */
  override val id: Int = NotificationType.COURSE_STATUS_UPDATED.ordinal

  override fun getTitle(context: Context): CharSequence =
    context.getString(R.string.push_notification_course_statistics_rested_title)

  override fun getMessage(context: Context): CharSequence =
    context.expandTemplate(R.string.push_notification_course_statistics_rested_message) {
      replaceTo("title", courseTitle)
    }

  override fun getRoute() = NotificationRoute.ContentInfo(
    contentId = courseId,
    isPreview = false,
    contentTitle = courseTitle
  )
}
