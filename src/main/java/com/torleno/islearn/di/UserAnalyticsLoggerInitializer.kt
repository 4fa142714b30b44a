/*
 * Creates a UserAnalyticsLogger from the application context, the account repository seen as
 * IAccountInfoProvider, and the companion's content settings, producing a new logger per call.
 */
package com.torleno.islearn.di

import com.torleno.islearn.domain.UserAnalyticsLogger
import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider

internal object UserAnalyticsLoggerInitializer : () -> UserAnalyticsLogger {
    override fun invoke(): UserAnalyticsLogger {
        return UserAnalyticsLogger(
           context = ApplicationDICompanion.applicationContext,
           accountInfoProvider = ApplicationDICompanion.accountRepository as IAccountInfoProvider,
           contentSettings = ApplicationDICompanion.contentSettings
        )
    }
}
