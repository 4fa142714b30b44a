package com.torleno.islearn.domain.abExperiments

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Tells analytics once per signed-in supervisor that the supervisor reminder applies to them, so the reminder's
 * experiment groups can be compared.
 */
class UserSupervisorReminderTrigger(
    private val userProvider: IUserProvider,
    private val coroutineScope: CoroutineScope,
    private val analyticsLogger: IAnalyticsLogger,
) {
    fun init() {
        coroutineScope.launch {
            userProvider.userFlow
                .map { user -> user.uid?.value.takeIf { userProvider.isAuthenticated && user.canViewSupervisorDashboard } }
                .distinctUntilChanged()
                .filter { it != null }
                .collect { analyticsLogger.log(SUPERVISOR_REMINDER_TRIGGER) }
        }
    }

    private companion object {
        const val SUPERVISOR_REMINDER_TRIGGER = "Supervisor_Reminder_Trigger"
    }
}
