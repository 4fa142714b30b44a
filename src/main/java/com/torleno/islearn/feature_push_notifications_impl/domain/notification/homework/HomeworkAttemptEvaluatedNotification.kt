/*
 * Builds the push notification telling a user whether a homework attempt was accepted or declined.
 * The single isAccepted flag picks both the notification type passed to the base class and the
 * message string, so the two always agree. The content title fills the message placeholder and
 * also goes to the ContentInfo route, together with the content id and the optional course id.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.homework

import android.content.Context

import com.torleno.islearn.corecontent.domain.Identifier
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

class HomeworkAttemptEvaluatedNotification(
    override val userId: Long,
    contentId: Long,
    courseId: Long?,
    private val contentTitle: String,
    private val isAccepted: Boolean
) : PushNotification(
    type = if (isAccepted) PushNotificationType.Default.HOMEWORK_ATTEMPT_ACCEPTED else PushNotificationType.Default.HOMEWORK_ATTEMPT_DECLINED
) {

    override fun getTitle(context: Context): String {
        return context.getString(R.string.push_notification_homework_attempt_title)
    }

    override fun getMessage(context: Context): CharSequence {
        val textRes = if (isAccepted) {
            R.string.push_notification_homework_attempt_accepted_message
        } else {
            R.string.push_notification_homework_attempt_declined_message
        }
        return context.expandTemplate(textRes) {
            replaceTo("title", contentTitle)
        }
    }

    override val route = PushNotificationRoute.ContentInfo(
        contentId = Identifier.Id(contentId),
        courseId = courseId,
        isCatalogContent = false,
        title = contentTitle
    )

    /**
     * Long.hashCode folds the high and low 32 bits together: contentId 42 gives 42, while
     * 4294967297 gives 0. Accepted and declined results for one content share this id.
     */
    override val id: Int = contentId.hashCode()
}
