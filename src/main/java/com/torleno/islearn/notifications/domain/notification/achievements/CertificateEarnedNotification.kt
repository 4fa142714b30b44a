/*
 * Builds the push shown when a certificate is earned. The title string is chosen by content type,
 * the message substitutes the content title for "title", and a tap routes to the certificates
 * screen.
 */
package com.torleno.islearn.notifications.domain.notification.achievements

import android.content.Context
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationRoute
import com.torleno.islearn.notifications.domain.NotificationType
import com.torleno.islearn.notifications.domain.notification.PushNotification

internal class CertificateEarnedNotification (
    override val userId: Long,
    private val contentTitle: String,
    certificateId: Long,
    private val contentType: ContentItemType,
) : PushNotification() {

    /**
     * Long.hashCode xors the high and low 32 bits. Certificate 5 gives id 5, but certificate
     * 4294967297 gives 1 xor 1 = 0, the same id as certificate 0.
     */
    override val id: Int = certificateId.hashCode()
    override val tag: String = NotificationType.CERTIFICATE_EARNED.name

    private val mTitleRes: Int
        get() = when (contentType) {
            ContentItemType.LEARNING_TRACK -> R.string.push_notification_track_certificate_earned_title
            else -> R.string.push_notification_certificate_earned_title
        }

    override fun getTitle(context: Context): String = context.getString(mTitleRes)

    override fun getMessage(context: Context): CharSequence {
        return context.expandTemplate(R.string.push_notification_certificate_earned_message) {
            replaceTo("title", contentTitle)
        }
    }

    override val route: NotificationRoute.Certificates
        get() = NotificationRoute.Certificates
}
