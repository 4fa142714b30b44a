/*
 * Builds the notification telling a user that an on-the-job training session was cancelled. Unlike
 * the other session notifications it receives no session id, so it overrides no id and its route
 * is built without a session id or checklist name. The message is a template filled with the
 * checklist name and the session date, formatted as day, short month, year, time and GMT offset.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.onTheJobTraining

import android.content.Context
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification
import org.threeten.bp.ZonedDateTime

class SessionCancelledPushNotification(
    override val userUid: String?,
    private val checklistName: String,
    private val date: ZonedDateTime?,
) : PushNotification(type = PushNotificationType.OnTheJobTraining.JOB_TRAINING_SESSION_CANCELLED) {

	override val route: PushNotificationRoute =
		PushNotificationRoute.OnTheJobTraining("", "")

	override fun getTitle(context: Context): CharSequence {
		return context.getString(R.string.push_on_the_job_training_session_cancelled_title)
	}

	@Suppress("RedundantLambdaArrow")
	override fun getMessage(context: Context): CharSequence {
		return context.expandTemplateToString(R.string.push_on_the_job_training_session_cancelled_message) {
			replaceTo("checklist_name", checklistName)
			// The date may be null here; it is passed to the formatter unchanged, so the text
			// shown for a missing date depends on ZonedDateTimeFormatter.
			replaceTo("date", ZonedDateTimeFormatter.formatDayShortMonthYearWithTimeAndGMT(date))
		}
	}
}
