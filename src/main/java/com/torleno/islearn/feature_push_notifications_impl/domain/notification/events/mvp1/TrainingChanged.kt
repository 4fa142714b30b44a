/*
 * Defines the notification saying that a training was changed, tagged MEETING_CHANGED with route
 * Events. The message template gets only the training title, so the notification carries no
 * details of what changed. The title is a fixed resource.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.events.mvp1

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

internal class TrainingChanged(
    meetingId: String,
    override val userId: Long,
    private val title: String
) : PushNotification(type = PushNotificationType.Trainings.MEETING_CHANGED) {

    /**
     * meetingId is hashed and then dropped, so repeated change events for the same meeting produce
     * equal ids.
     */
    override val id: Int = meetingId.hashCode()

    override val route: PushNotificationRoute.Events = PushNotificationRoute.Events

    override fun getTitle(context: Context): CharSequence = context.getString(R.string.push_notification_training_changed_title)

    override fun getMessage(context: Context): CharSequence = context.expandTemplate(
        R.string.push_notification_training_changed_message
    ) {
        replaceTo(key = "title", value = title)
    }
}
