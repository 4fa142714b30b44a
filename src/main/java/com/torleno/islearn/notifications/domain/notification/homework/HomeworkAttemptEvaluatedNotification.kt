/*
 * Builds a push notification telling a user whether a homework attempt on a piece of content was
 * accepted or declined. The single isAccepted flag picks both the tag and the message template,
 * while the title is the same for both outcomes. The message puts the content title into the
 * template, and the route opens that content's info screen with the course id passed as the module
 * id.
 */
package com.torleno.islearn.notifications.domain.notification.homework

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationRoute
import com.torleno.islearn.notifications.domain.NotificationType
import com.torleno.islearn.notifications.domain.notification.PushNotification

class HomeworkAttemptEvaluatedNotification(
    override val userId: Long,
    private val contentId: Long,
    private val courseId: Long?,
    private val contentTitle: String,
    private val isAccepted: Boolean
) : PushNotification() {

    /**
     * Derived from contentId alone, so an accepted and a declined result for the same content
     * share one id and differ only by tag.
     */
    override val id: Int = contentId.hashCode()
    override val tag: String = if (isAccepted) {
        NotificationType.HOMEWORK_ATTEMPT_ACCEPTED.name
    } else {
        NotificationType.HOMEWORK_ATTEMPT_DECLINED.name
    }

    override fun getTitle(context: Context): String =
        context.getString(R.string.push_notification_homework_attempt_title)

    override fun getMessage(context: Context): CharSequence = context.expandTemplate(
        if (isAccepted) {
            R.string.push_notification_homework_attempt_accepted_message
        } else {
            R.string.push_notification_homework_attempt_declined_message
        }
    ) {
        replaceTo("title", contentTitle)
    }

    override fun getRoute(): NotificationRoute.ContentInfo =
        NotificationRoute.ContentInfo(
            contentId = contentId,
            scormContentModuleId = courseId,
            isCourse = false,
            title = contentTitle
        )
}
