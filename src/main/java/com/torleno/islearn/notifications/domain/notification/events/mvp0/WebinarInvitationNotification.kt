/*
 * Builds the push notification that invites a user to a webinar. It fills a localized message with
 * the webinar title and formatted start time, and a tap routes to the events screen. All text is
 * resolved from the Context passed to each getter, so the object holds only raw data.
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

class WebinarInvitationNotification(
  override val userId: Long,
  private val webinarTitle: String,
  private val startDateTime: ZonedDateTime?,
  private val webinarId: String
) : PushNotification() {

  /**
   * String.hashCode is deterministic: "abc" always gives 96354. Every notice built from the same
   * webinarId therefore gets the same id, while distinct ids can still collide.
   */
  override val id: Int = webinarId.hashCode()
  /**
   * The tag is the enum constant's declared name, "WEBINAR_INVITATION".
   */
  override val tag: String = NotificationType.WEBINAR_INVITATION.name

  override fun getTitle(context: Context): String =
    context.getString(R.string.push_notification_webinar_invitation_title)

  override fun getMessage(context: Context): CharSequence = expandTemplate(
    context = context,
    stringId = R.string.push_notification_webinar_invitation_message
  ) {
    "title" replaceTo webinarTitle
    "date_time" replaceTo ZonedDateTimeUtils.formatDateTime(context.resources, startDateTime)
  }

  override fun getRoute(): NotificationRoute.Events = NotificationRoute.Events
}
