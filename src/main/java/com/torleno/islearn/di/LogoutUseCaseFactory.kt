/*
 * Creates a new LogoutUseCase on each call, pairing the shared account repository with a newly
 * built FirebaseAnalyticsLogger over the stored application context.
 */
package com.torleno.islearn.di

import com.torleno.islearn.core_analytics.FirebaseAnalyticsLogger
import com.torleno.islearn.feature_account_api.domain.account.ILogoutUseCase
import com.torleno.islearn.feature_account_impl.domain.logout.LogoutUseCase

object LogoutUseCaseFactory : () -> ILogoutUseCase {
    override fun invoke(): ILogoutUseCase {
        return LogoutUseCase(ApplicationDICompanion.accountRepository, FirebaseAnalyticsLogger(ApplicationDICompanion.mApplicationContext))
    }
}
