/*
 * Describes the push shown when a certificate is earned. The title depends on the content type,
 * and the message is built from a string template using the content title. Tapping the
 * notification routes to certificates. The notification id is derived from the certificate id, and
 * the type is fixed at construction.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.achievements

import android.content.Context
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

class CertificateEarnedNotification(
    override val userId: Long,
    private val contentTitle: String,
    certificateId: Long,
    private val contentType: ContentItemType,
) : PushNotification(PushNotificationType.Achievements.CERTIFICATE_EARNED) {

    /**
     * Long.hashCode folds the two 32-bit halves together with xor, so a certificate id of 42 gives
     * an id of 42.
     */
    override val id = certificateId.hashCode()

    override val route = PushNotificationRoute.Certificates

    /**
     * Only LEARNING_TRACK gets the track-specific title, and every other content type falls back
     * to the generic one.
     */
    private fun titleRes(): Int = when (contentType) {
        ContentItemType.LEARNING_TRACK -> R.string.push_notification_track_certificate_earned_title
        else -> R.string.push_notification_certificate_earned_title
    }

    override fun getTitle(context: Context): String = context.getString(titleRes())

    override fun getMessage(context: Context): CharSequence {
        return context.expandTemplate(
            R.string.push_notification_certificate_earned_message
        ) {
            replaceTo("title", contentTitle)
        }
    }
}
