/*
 * Builds a push notification with the default title and a message from the
 * approved-with-another-session template, filled with the training title; it opens the events
 * route. Its structure matches the no-session-selected notification and differs only in tag and
 * template.
 */
package com.torleno.islearn.notifications.domain.notification.events.mvp4

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationRoute
import com.torleno.islearn.notifications.domain.NotificationType
import com.torleno.islearn.notifications.domain.notification.PushNotification

internal class TrainingRequestApprovedWithEnotherSession(
    override val userId: Long,
    private val trainingId: String,
    private val trainingTitle: String
) : PushNotification() {

    /**
     * The hash of the training id; this and the no-session-selected notice share an id for one
     * training and are told apart by tag.
     */
    override val id: Int = trainingId.hashCode()

    override val tag: String = NotificationType.TRAINING_REQUEST_APPROVED_WITH_ANOTHER_SESSION.name

    override fun getTitle(context: Context): CharSequence {
        return context.getString(R.string.default_push_title)
    }

    override fun getMessage(context: Context): CharSequence {
        return context.expandTemplate(R.string.push_notification_training_request_approved_with_another_session_message) {
            replaceTo("title", trainingTitle)
        }
    }

    override fun getRoute(): NotificationRoute.Events {
        return NotificationRoute.Events
    }
}
