/*
 * Builds the push inviting a user to a training. The message carries the training title and its
 * formatted date, and a tap routes to the events screen. All text comes from the Context given to
 * each getter.
 */
package com.torleno.islearn.notifications.domain.notification.events.mvp1

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationRoute
import com.torleno.islearn.notifications.domain.NotificationType
import com.torleno.islearn.notifications.domain.notification.PushNotification
import com.torleno.islearn.notifications.utils.ZonedDateTimeUtils
import org.threeten.bp.ZonedDateTime

class TrainingInvitation(
  meetingId: String,
  override val userId: Long,
  private val title: String,
  private val date: ZonedDateTime?
) : PushNotification() {

  /**
   * The id is hashed from meetingId, so it matches a TrainingChanged for the same meeting. The two
   * are told apart only by tag.
   */
  override val id: Int = meetingId.hashCode()
  override val tag: String = NotificationType.MEETING_INVITATION.name

  override fun getTitle(context: Context): CharSequence =
    context.getString(R.string.push_notification_training_invitation_title)

  /**
   * The key is "date", as in TrainingCancelled. The nullable date goes to formatDateTime
   * unchanged, and that function decides what appears.
   */
  override fun getMessage(context: Context): CharSequence = expandTemplate(
    context = context,
    stringId = R.string.push_notification_training_invitation_message
  ) {
    "title" replaceTo title
    "date" replaceTo ZonedDateTimeUtils.formatDateTime(context.resources, date)
  }

  override fun getRoute(): NotificationRoute.Events = NotificationRoute.Events
}
