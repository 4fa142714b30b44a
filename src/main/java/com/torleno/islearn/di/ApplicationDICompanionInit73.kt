/*
 * Supplies IAccountRepository by returning ApplicationDICompanion's accountRepository, the same
 * property that other initializers cast to IAccountInfoProvider.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_account_api.domain.account.IAccountRepository

internal object ApplicationDICompanionInit73 : Function0<IAccountRepository> {
    override fun invoke(): IAccountRepository = run {
        ApplicationDICompanion.accountRepository
        as IAccountRepository
    }
}
