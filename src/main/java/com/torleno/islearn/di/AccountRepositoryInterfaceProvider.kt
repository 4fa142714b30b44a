/*
 * Returns the account repository held by ApplicationDICompanion, exposed as IAccountRepository,
 * whenever this function is called.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_account_api.domain.account.IAccountRepository

object AccountRepositoryInterfaceProvider : () -> IAccountRepository {
    override fun invoke(): IAccountRepository {
        return ApplicationDICompanion.accountRepository
    }
}
