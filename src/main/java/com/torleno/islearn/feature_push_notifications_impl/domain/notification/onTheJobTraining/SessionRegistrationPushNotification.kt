/*
 * Builds the notification telling a user about registration for an on-the-job training session.
 * The id and route come from the session id, as in the other session pushes. getMessage picks one
 * of two templates by role and fills each with the checklist name.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.onTheJobTraining

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

class SessionRegistrationPushNotification(
    sessionId: String,
    override val userUid: String?,
    private val isReviewer: Boolean,
    private val checklistName: String,
) : PushNotification(type = PushNotificationType.OnTheJobTraining.JOB_TRAINING_SESSION_REGISTRATION) {

	/**
	 * Derived only from the session id, so the reviewer's and the employee's registration pushes
	 * for one session get the same id.
	 */
	override val id = sessionId.hashCode()

	override val route: PushNotificationRoute =
		PushNotificationRoute.OnTheJobTraining(sessionId, checklistName)

	override fun getTitle(context: Context): CharSequence {
		return context.getString(R.string.push_on_the_job_training_session_registration_title)
	}

	@Suppress("RedundantLambdaArrow")
    override fun getMessage(context: Context): CharSequence {
        // isReviewer chooses the text: true uses the reviewer template and false the employee one,
        // while the title is the same for both roles.
        return if (isReviewer) {
            context.expandTemplateToString(R.string.push_on_the_job_training_session_registration_reviewer) {
				replaceTo("checklist_name", checklistName)
            }
        } else {
            context.expandTemplateToString(R.string.push_on_the_job_training_session_registration_employee) {
				replaceTo("checklist_name", checklistName)
            }
        }
    }
}
