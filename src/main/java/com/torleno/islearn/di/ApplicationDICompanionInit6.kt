/*
 * Creates a new LogoutUseCase on every invocation, pairing ApplicationDICompanion's account
 * repository with a freshly built FirebaseAnalyticsLogger over the companion's
 * mApplicationContext.
 */
package com.torleno.islearn.di

import com.torleno.islearn.core_analytics.FirebaseAnalyticsLogger
import com.torleno.islearn.feature_account_api.domain.account.ILogoutUseCase
import com.torleno.islearn.feature_account_impl.domain.logout.LogoutUseCase

internal object ApplicationDICompanionInit6: () -> ILogoutUseCase {
  override fun invoke(): ILogoutUseCase = LogoutUseCase(
    ApplicationDICompanion.accountRepository,
    FirebaseAnalyticsLogger(ApplicationDICompanion.mApplicationContext)
  )
}
