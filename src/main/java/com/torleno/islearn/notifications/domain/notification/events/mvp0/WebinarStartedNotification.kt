/*
 * Builds the push sent when a webinar starts. Unlike the invitation and reminder, it carries no
 * start time, so its message fills only the title. A tap routes to the events screen.
 */
package com.torleno.islearn.notifications.domain.notification.events.mvp0

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationRoute
import com.torleno.islearn.notifications.domain.NotificationType
import com.torleno.islearn.notifications.domain.notification.PushNotification

class WebinarStartedNotification(
  override val userId: Long,
  private val webinarTitle: String,
  private val webinarId: String
) : PushNotification() {

  /**
   * Hashing the same webinarId gives the same id as the invitation and reminder for that webinar;
   * only the tag tells them apart.
   */
  override val id: Int = webinarId.hashCode()
  override val tag: String = NotificationType.WEBINAR_STARTED.name

  override fun getTitle(context: Context): String =
    context.getString(R.string.push_notification_webinar_started_title)

  /**
   * This template is given a single key, "title", so the resource cannot rely on a date value.
   */
  override fun getMessage(context: Context): CharSequence = expandTemplate(
    context = context,
    stringId = R.string.push_notification_webinar_started_message
  ) {
    "title" replaceTo webinarTitle
  }

  override fun getRoute(): NotificationRoute.Events = NotificationRoute.Events
}
