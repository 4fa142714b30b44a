/*
 * Builds a push notification for a training enrollment that has no session chosen yet. It shows
 * the default push title and fills the message template's title placeholder with the training
 * title, and it routes to the Events route. Its id comes from the training id, so notifications
 * for one training share an id.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.events.mvp4

import android.content.Context

import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

class TrainingEnrolledNoSessionSelected(
    override val userId: Long,
    trainingId: String,
    private val trainingTitle: String
) : PushNotification(PushNotificationType.Trainings.TRAINING_ENROLLED_NO_SESSION_SELECTED) {

    override fun getTitle(context: Context): CharSequence =
        context.getString(R.string.default_push_title)

    override fun getMessage(context: Context): CharSequence =
        context.expandTemplate(R.string.push_notification_training_enrolled_no_session_selected_message) {
            replaceTo("title", trainingTitle)
        }

    override val route: PushNotificationRoute.Events =
        PushNotificationRoute.Events

    /**
     * The String hash of the training id, so the same id string always gives the same Int.
     */
    override val id: Int = trainingId.hashCode()
}
