/*
 * Builds the reminder about registration for an on-the-job training session. It mirrors the
 * registration push: the id and route are derived from the session id when the object is built,
 * and the title is fixed. The message is the reviewer or employee reminder template, filled with
 * the checklist name.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.onTheJobTraining

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

class SessionRegistrationReminderPushNotification(
    sessionId: String,
    override val userUid: String?,
    private val isReviewer: Boolean,
    private val checklistName: String,
) : PushNotification(type = PushNotificationType.OnTheJobTraining.JOB_TRAINING_SESSION_REGISTRATION_REMINDER) {

	/**
	 * Equal to the id of the registration push for the same session, since both hash the same
	 * session id.
	 */
	override val id = sessionId.hashCode()

	override val route: PushNotificationRoute =
		PushNotificationRoute.OnTheJobTraining(sessionId, checklistName)

	override fun getTitle(context: Context): CharSequence {
		return context.getString(R.string.push_on_the_job_training_session_registration_reminder_title)
	}

	@Suppress("RedundantLambdaArrow")
    override fun getMessage(context: Context): CharSequence {
        // The role decides the template: isReviewer true gives the reviewer reminder, otherwise
        // the employee reminder is used, and both take only checklist_name.
        return if (isReviewer) {
            context.expandTemplateToString(R.string.push_on_the_job_training_session_registration_reminder_reviewer) {
				replaceTo("checklist_name", checklistName)
            }
        } else {
            context.expandTemplateToString(R.string.push_on_the_job_training_session_registration_reminder_employee) {
				replaceTo("checklist_name", checklistName)
            }
        }
    }
}
