/*
 * Returns ApplicationDICompanion's account repository, typed as IAccountRepository, whenever this
 * provider function is invoked.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_account_api.domain.account.IAccountRepository

internal object ApplicationDICompanionInit48: () -> IAccountRepository {
  override fun invoke(): IAccountRepository = ApplicationDICompanion.accountRepository
}
