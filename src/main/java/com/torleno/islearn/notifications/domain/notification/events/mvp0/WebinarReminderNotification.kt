/*
 * Builds the reminder push for an upcoming webinar. It takes the same inputs and template keys as
 * the invitation, but uses its own string resources and tag. Text is resolved from the Context at
 * display time, and a tap routes to the events screen.
 */
package com.torleno.islearn.notifications.domain.notification.events.mvp0

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationRoute
import com.torleno.islearn.notifications.domain.NotificationType
import com.torleno.islearn.notifications.domain.notification.PushNotification
import com.torleno.islearn.notifications.utils.ZonedDateTimeUtils
import org.threeten.bp.ZonedDateTime

class WebinarReminderNotification(
  override val userId: Long,
  private val webinarTitle: String,
  private val startDateTime: ZonedDateTime?,
  private val webinarId: String
) : PushNotification() {

  /**
   * The id comes from hashing webinarId, so this reminder and the invitation for the same webinar
   * share the id and differ by tag.
   */
  override val id: Int = webinarId.hashCode()
  override val tag: String = NotificationType.WEBINAR_REMINDER.name

  override fun getTitle(context: Context): String =
    context.getString(R.string.push_notification_webinar_reminder_title)

  /**
   * startDateTime may be null. It is passed unchanged to formatDateTime, which decides what the
   * "date_time" key receives.
   */
  override fun getMessage(context: Context): CharSequence = expandTemplate(
    context = context,
    stringId = R.string.push_notification_webinar_reminder_message
  ) {
    "title" replaceTo webinarTitle
    "date_time" replaceTo ZonedDateTimeUtils.formatDateTime(context.resources, startDateTime)
  }

  override fun getRoute(): NotificationRoute.Events = NotificationRoute.Events
}
