/*
 * Describes the push announcing a new pulse survey, with a fixed title, message and route,
 * carrying only the account uid.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.pulse

import android.content.Context

import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

internal class NewPulseSurveyNotification(
    override val accountUid: String?,
) : PushNotification(PushNotificationType.Pulse.NEW_PULSE_SURVEY) {

    /**
     * Assigned once at construction because the route depends on no constructor data, so every
     * instance opens the same pulse survey screen.
     */
    override val route: PushNotificationRoute = PushNotificationRoute.PulseSurvey

    override fun getTitle(context: Context): CharSequence = context.getString(R.string.push_pulse_new_survey_title)

    override fun getMessage(context: Context): CharSequence = context.getString(R.string.push_pulse_new_survey_message)
}
