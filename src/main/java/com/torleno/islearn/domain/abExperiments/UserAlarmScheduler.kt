package com.torleno.islearn.domain.abExperiments

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.torleno.islearn.app.LearnAlarmBroadcastReceiver
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository
import com.torleno.islearn.feature_analytics_api.abTesting.IABExperimentsFeatureToggleProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Keeps the signed-in user's alarms: a supervisor in the reminder experiment gets a weekly reminder to look at the
 * team, delivered to LearnAlarmBroadcastReceiver as a push of the supervisor dashboard; anyone else gets none.
 */
class UserAlarmScheduler(
    private val context: Context,
    private val userRepository: IUserRepository,
    private val coroutineScope: CoroutineScope,
    private val abExperimentsFeatureToggleProvider: IABExperimentsFeatureToggleProvider,
) {
    enum class AlarmType {
        SUPERVISOR_REMINDER
    }

    private val mAlarmManager get() = context.getSystemService(AlarmManager::class.java)

    fun init() {
        coroutineScope.launch {
            userRepository.userFlow
                .map { user -> user.uid?.value.takeIf { userRepository.isAuthenticated && user.canViewSupervisorDashboard } }
                .distinctUntilChanged()
                .collect { supervisorUid ->
                    val reminderType = abExperimentsFeatureToggleProvider.getExperimentSupervisorReminderType()
                    if (supervisorUid != null && abExperimentsFeatureToggleProvider.isSupervisorReminderEnabled()) {
                        mAlarmManager.setInexactRepeating(
                            AlarmManager.RTC,
                            System.currentTimeMillis() + REMINDER_INTERVAL_MS,
                            REMINDER_INTERVAL_MS,
                            supervisorReminderIntent(reminderType.name),
                        )
                    } else {
                        mAlarmManager.cancel(supervisorReminderIntent(reminderType.name))
                    }
                }
        }
    }

    private fun supervisorReminderIntent(reminderType: String): PendingIntent {
        val intent = Intent(context, LearnAlarmBroadcastReceiver::class.java).putExtras(
            bundleOf(
                ALARM_TYPE to AlarmType.SUPERVISOR_REMINDER.name,
                NOTIFICATION_TYPE to AlarmType.SUPERVISOR_REMINDER.name,
                REMINDER_TYPE to reminderType,
            )
        )
        return PendingIntent.getBroadcast(
            context,
            AlarmType.SUPERVISOR_REMINDER.ordinal,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }

    private companion object {
        const val ALARM_TYPE = "alarm_type"
        const val NOTIFICATION_TYPE = "notification_type"
        const val REMINDER_TYPE = "reminder_type"
        const val REMINDER_INTERVAL_MS = 7 * AlarmManager.INTERVAL_DAY
    }
}
