/*
 * Supplies IAccountInfoProvider by casting the companion's accountRepository, the same property
 * that the IAccountRepository initializer returns.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider

internal object ApplicationDICompanionInit79 : Function0<IAccountInfoProvider> {
  override fun invoke(): IAccountInfoProvider = run {
        ApplicationDICompanion.accountRepository
        as IAccountInfoProvider
  }
}
