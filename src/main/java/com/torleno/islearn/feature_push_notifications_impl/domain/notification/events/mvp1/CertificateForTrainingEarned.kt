/*
 * Defines the push notification telling a user that a certificate for a training was earned. It is
 * the only notification here whose route is Certificates rather than Events. The message template
 * gets the training title, and the notification title is a fixed resource.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.events.mvp1

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

/**
 * Note the parameter order: trainingId comes first, ahead of userId and trainingTitle.
 */
internal class CertificateForTrainingEarned(
    trainingId: String,
    override val userId: Long,
    private val trainingTitle: String
) : PushNotification(type = PushNotificationType.Trainings.CERTIFICATE_FOR_TRAINING_EARNED) {

    /**
     * trainingId is used only for this hash and is not stored, so repeated events for one training
     * produce equal ids.
     */
    override val id: Int = trainingId.hashCode()

    override val route: PushNotificationRoute.Certificates = PushNotificationRoute.Certificates

    override fun getTitle(context: Context): CharSequence = context.getString(
        R.string.push_notification_certificate_for_training_earned_title
    )

    override fun getMessage(context: Context): CharSequence = context.expandTemplate(
        R.string.push_notification_certificate_for_training_earned_message
    ) {
        replaceTo(key = "title", value = trainingTitle)
    }
}
