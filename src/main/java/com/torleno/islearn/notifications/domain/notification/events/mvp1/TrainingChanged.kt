/*
 * Builds the push telling a user a training changed. The message carries only the training title,
 * with no date, and a tap routes to the events screen.
 */
package com.torleno.islearn.notifications.domain.notification.events.mvp1

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationRoute
import com.torleno.islearn.notifications.domain.NotificationType
import com.torleno.islearn.notifications.domain.notification.PushNotification

class TrainingChanged(
  meetingId: String,
  override val userId: Long,
  private val title: String,
) : PushNotification() {

  /**
   * meetingId is read only to derive this id. A TrainingInvitation built with the same meetingId
   * gets the same id and differs by its MEETING_INVITATION tag.
   */
  override val id: Int = meetingId.hashCode()
  override val tag: String = NotificationType.MEETING_CHANGED.name

  override fun getTitle(context: Context): CharSequence =
    context.getString(R.string.push_notification_training_changed_title)

  /**
   * Only the "title" key is supplied, so the changed message never shows a date.
   */
  override fun getMessage(context: Context): CharSequence = expandTemplate(
    context = context,
    stringId = R.string.push_notification_training_changed_message
  ) {
    "title" replaceTo title
  }

  override fun getRoute(): NotificationRoute.Events = NotificationRoute.Events
}
