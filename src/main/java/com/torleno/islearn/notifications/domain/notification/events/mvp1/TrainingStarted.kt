/*
 * Builds the push notification shown when a training starts, with a fixed localized title and a
 * templated message carrying the training title; it opens the events route.
 */
package com.torleno.islearn.notifications.domain.notification.events.mvp1

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationRoute
import com.torleno.islearn.notifications.domain.NotificationType
import com.torleno.islearn.notifications.domain.notification.PushNotification

internal class TrainingStarted(
    meetingId: String,
    override val userId: Long,
    private val title: String,
) : PushNotification() {

    /**
     * Uses the meeting id's hash, so a repeated event for one meeting yields the same id.
     */
    override val id: Int = meetingId.hashCode()

    override val tag: String = NotificationType.MEETING_STARTED.name

    override fun getTitle(context: Context): CharSequence {
        return context.getString(R.string.push_notification_training_started_title)
    }

    override fun getMessage(context: Context): CharSequence {
        // Unlike the reminder, only the "title" key is supplied and no date.
        return context.expandTemplate(R.string.push_notification_training_started_message) {
            replaceTo("title", title)
        }
    }

    override fun getRoute(): NotificationRoute.Events {
        return NotificationRoute.Events
    }
}
