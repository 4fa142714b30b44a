/*
 * Builds the push notification of type TRAINING_REQUEST_APPROVED_WITH_ANOTHER_SESSION. It shows
 * the default push title, fills the message template's title placeholder with the training title
 * and routes to the Events route.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.events.mvp4

import android.content.Context

import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

/**
 * trainingId is not kept as a property; it is read once, only to derive id from its String hash,
 * so one training always maps to one id.
 */
class TrainingRequestApprovedWithEnotherSession(
    override val userId: Long,
    trainingId: String,
    private val trainingTitle: String
) : PushNotification(PushNotificationType.Trainings.TRAINING_REQUEST_APPROVED_WITH_ANOTHER_SESSION) {

    override fun getTitle(context: Context): CharSequence =
        context.getString(R.string.default_push_title)

    override fun getMessage(context: Context): CharSequence =
        context.expandTemplate(R.string.push_notification_training_request_approved_with_another_session_message) {
            replaceTo("title", trainingTitle)
        }

    override val route: PushNotificationRoute.Events =
        PushNotificationRoute.Events

    override val id: Int = trainingId.hashCode()
}
