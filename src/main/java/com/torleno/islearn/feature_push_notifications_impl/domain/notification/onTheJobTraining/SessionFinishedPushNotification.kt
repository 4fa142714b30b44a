/*
 * Builds the notification sent when an on-the-job training session is finished, shaped like the
 * changed-session push. The id and route come from the session id at construction, the route also
 * carries the checklist name, and the message template gets only the checklist name.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.onTheJobTraining

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

class SessionFinishedPushNotification(
	sessionId: String,
    override val userUid: String?,
    private val checklistName: String,
) : PushNotification(type = PushNotificationType.OnTheJobTraining.JOB_TRAINING_SESSION_FINISHED) {

	/**
	 * Equal session ids give equal ids here and in the other session notifications; the value is
	 * the String hashCode, so it can be negative.
	 */
	override val id = sessionId.hashCode()

	override val route: PushNotificationRoute =
		PushNotificationRoute.OnTheJobTraining(sessionId, checklistName)

	override fun getTitle(context: Context): CharSequence {
		return context.getString(R.string.push_on_the_job_training_session_finished_title)
	}

	@Suppress("RedundantLambdaArrow")
    override fun getMessage(context: Context): CharSequence {
        return context.expandTemplateToString(R.string.push_on_the_job_training_session_finished_message) {
			replaceTo("checklist_name", checklistName)
        }
    }
}
