/*
 * Builds the notification for a user enrolled in a training who has not chosen a session, using
 * the default push title, a message template filled with the training title, and the events route.
 */
package com.torleno.islearn.notifications.domain.notification.events.mvp4

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationRoute
import com.torleno.islearn.notifications.domain.NotificationType
import com.torleno.islearn.notifications.domain.notification.PushNotification

internal class TrainingEnrolledNoSessionSelected(
    override val userId: Long,
    private val trainingId: String,
    private val trainingTitle: String
) : PushNotification() {

    /**
     * Keyed by training id rather than meeting id; the hash gives one stable id per training,
     * possibly negative.
     */
    override val id: Int = trainingId.hashCode()

    override val tag: String = NotificationType.TRAINING_ENROLLED_NO_SESSION_SELECTED.name

    override fun getTitle(context: Context): CharSequence {
        return context.getString(R.string.default_push_title)
    }

    override fun getMessage(context: Context): CharSequence {
        return context.expandTemplate(R.string.push_notification_training_enrolled_no_session_selected_message) {
            // The template key is "title" even though the field is trainingTitle.
            replaceTo("title", trainingTitle)
        }
    }

    override fun getRoute(): NotificationRoute.Events {
        return NotificationRoute.Events
    }
}
