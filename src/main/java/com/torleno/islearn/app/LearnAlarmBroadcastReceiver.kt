/*
 * Handles alarm broadcasts: the "alarm_type" extra is turned into an AlarmType, and supervisor
 * reminders pass their extras bundle to the push notification decorator.
 */
package com.torleno.islearn.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.torleno.islearn.domain.abExperiments.UserAlarmScheduler
import com.torleno.islearn.feature_push_notifications_impl.di.IPushNotificationsComponent

class LearnAlarmBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent, a missing extra or a name matching no AlarmType constant makes valueOf
        // throw inside runCatching, which gives null and returns early.
        val type = intent?.extras?.getString("alarm_type")
            .let { alarmType ->
                runCatching { UserAlarmScheduler.AlarmType.valueOf(alarmType ?: "") }.getOrNull()
            } ?: return
        // The intent cannot be null here, since a null intent already returned above; this line
        // only narrows the type.
        val localIntent = intent ?: return
        handleAlarm(type, localIntent)
    }

    private fun handleAlarm(type: UserAlarmScheduler.AlarmType, intent: Intent) {
        when (type) {
            UserAlarmScheduler.AlarmType.SUPERVISOR_REMINDER -> {
                val bundle = intent.extras ?: return
                IPushNotificationsComponent.get().pushUserUidDecorator.handle(bundle)
            }
        }
    }
}
