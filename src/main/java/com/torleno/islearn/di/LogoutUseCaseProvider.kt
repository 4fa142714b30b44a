/*
 * Builds a new LogoutUseCase per invocation from ApplicationDICompanion's account repository and a
 * FirebaseAnalyticsLogger constructed over mApplicationContext, so each use case gets its own
 * logger instance.
 */
package com.torleno.islearn.di

import com.torleno.islearn.core_analytics.FirebaseAnalyticsLogger
import com.torleno.islearn.feature_account_api.domain.account.ILogoutUseCase
import com.torleno.islearn.feature_account_impl.domain.logout.LogoutUseCase

object LogoutUseCaseProvider : () -> ILogoutUseCase {
    override fun invoke(): ILogoutUseCase {
        return LogoutUseCase(
            ApplicationDICompanion.accountRepository,
            FirebaseAnalyticsLogger(ApplicationDICompanion.mApplicationContext)
        )
    }
}
