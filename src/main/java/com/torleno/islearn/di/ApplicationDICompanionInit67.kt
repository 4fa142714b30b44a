/*
 * Supplies IAccountInfoProvider by reading the shared accountRepository from
 * ApplicationDICompanion on each invoke and casting it to that interface.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider

internal object ApplicationDICompanionInit67 : Function0<IAccountInfoProvider> {
    override fun invoke(): IAccountInfoProvider = run {
        ApplicationDICompanion.accountRepository
        as IAccountInfoProvider
    }
}
