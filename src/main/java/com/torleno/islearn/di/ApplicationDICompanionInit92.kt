/*
 * Supplies IAccountInfoProvider by casting the companion's shared accountRepository to that
 * interface each time invoke is called.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider

internal object ApplicationDICompanionInit92 : Function0<IAccountInfoProvider> {
  override fun invoke(): IAccountInfoProvider = run {
        ApplicationDICompanion.accountRepository
        as IAccountInfoProvider
  }
}
