/*
 * Builds the push telling a user a training was cancelled. The message names the training and its
 * scheduled date, and a tap routes to the events screen. All text is resolved from the Context
 * passed to each getter.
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

class TrainingCancelled(
  trainingId: String,
  override val userId: Long,
  private val title: String,
  private val date: ZonedDateTime?
) : PushNotification() {

  /**
   * trainingId is read only here; the same id string always yields the same hashed id.
   */
  override val id: Int = trainingId.hashCode()
  /**
   * The tag is the declared name of MEETING_CANCELLED, not of a training-named constant.
   */
  override val tag: String = NotificationType.MEETING_CANCELLED.name

  override fun getTitle(context: Context): CharSequence =
    context.getString(R.string.push_notification_training_cancelled_title)

  /**
   * The date key here is "date" rather than the webinar files' "date_time", and it has to match
   * the placeholder in this resource.
   */
  override fun getMessage(context: Context): CharSequence = expandTemplate(
    context = context,
    stringId = R.string.push_notification_training_cancelled_message
  ) {
    "title" replaceTo title
    "date" replaceTo ZonedDateTimeUtils.formatDateTime(context.resources, date)
  }

  override fun getRoute(): NotificationRoute.Events = NotificationRoute.Events
}
