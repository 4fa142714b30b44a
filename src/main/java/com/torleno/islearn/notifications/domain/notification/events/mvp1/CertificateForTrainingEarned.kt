/*
 * Builds the push telling a user they earned a certificate for a training. The message names the
 * training, and a tap routes to the certificates screen rather than to events.
 */
package com.torleno.islearn.notifications.domain.notification.events.mvp1

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationRoute
import com.torleno.islearn.notifications.domain.NotificationType
import com.torleno.islearn.notifications.domain.notification.PushNotification

/**
 * trainingId is a plain constructor parameter, not a property. It is read once, to derive the id,
 * and is not kept afterwards.
 */
class CertificateForTrainingEarned(
  trainingId: String,
  override val userId: Long,
  private val trainingTitle: String
) : PushNotification() {

  override val id: Int = trainingId.hashCode()
  override val tag: String = NotificationType.CERTIFICATE_FOR_TRAINING_EARNED.name

  /**
   * Overrides with a CharSequence return type, the same value as a String from getString.
   */
  override fun getTitle(context: Context): CharSequence =
    context.getString(R.string.push_notification_certificate_for_training_earned_title)

  override fun getMessage(context: Context): CharSequence = expandTemplate(
    context = context,
    stringId = R.string.push_notification_certificate_for_training_earned_message,
  ) {
    "title" replaceTo trainingTitle
  }

  /**
   * This is the only type here whose route is Certificates instead of Events.
   */
  override fun getRoute(): NotificationRoute.Certificates = NotificationRoute.Certificates
}
