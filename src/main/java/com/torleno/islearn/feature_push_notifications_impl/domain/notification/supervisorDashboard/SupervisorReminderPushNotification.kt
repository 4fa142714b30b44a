/*
 * Picks one random pair of title and message strings for a supervisor reminder push, using
 * emotional wording for reminder type V_2 and neutral wording for every other type. The choice is
 * made once per instance, so getTitle and getMessage read the same string array and stay matched.
 * The route opens the supervisor dashboard.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.notification.supervisorDashboard

import android.content.Context

import com.torleno.islearn.feature_analytics_api.abTesting.SupervisorReminderType
import com.torleno.islearn.feature_push_notifications_impl.R
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationRoute
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationType
import com.torleno.islearn.feature_push_notifications_impl.domain.notification.PushNotification

internal class SupervisorReminderPushNotification(
    override val userUid: String?,
    reminderType: SupervisorReminderType
) : PushNotification(PushNotificationType.SupervisorDashboard.SUPERVISOR_REMINDER) {

    override val route: PushNotificationRoute = PushNotificationRoute.SupervisorDashboard

    /**
     * For example, V_2 may yield R.array.push_supervisor_reminder_emotional_4, whose item 0
     * becomes the title and item 1 the message.
     */
    private var mRandomId = when (reminderType) {
        SupervisorReminderType.V_2 -> EMOTIONAL_TEXT.random()
        else -> NEUTRAL_TEXT.random()
    }

    override fun getTitle(context: Context): CharSequence = context.resources
        .getStringArray(mRandomId)[TITLE_INDEX]

    override fun getMessage(context: Context): CharSequence = context.resources
        .getStringArray(mRandomId)[MESSAGE_INDEX]

    companion object {

        /**
         * Each referenced array must hold at least two items, or reading MESSAGE_INDEX throws
         * ArrayIndexOutOfBoundsException.
         */
        private const val TITLE_INDEX = 0
        private const val MESSAGE_INDEX = 1

        private val NEUTRAL_TEXT = listOf(
            R.array.push_supervisor_reminder_neutral_1,
            R.array.push_supervisor_reminder_neutral_2,
            R.array.push_supervisor_reminder_neutral_3,
        )

        private val EMOTIONAL_TEXT = listOf(
            R.array.push_supervisor_reminder_emotional_1,
            R.array.push_supervisor_reminder_emotional_2,
            R.array.push_supervisor_reminder_emotional_3,
            R.array.push_supervisor_reminder_emotional_4,
            R.array.push_supervisor_reminder_emotional_5,
        )
    }
}
