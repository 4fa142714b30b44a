/*
 * Exposes ApplicationDICompanion.accountRepository as an IAccountRepository through a no-argument
 * function, reading the property on every call.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_account_api.domain.account.IAccountRepository

object AccountRepositoryProvider : () -> IAccountRepository {
    override fun invoke(): IAccountRepository {
        return ApplicationDICompanion.accountRepository
    }
}
