/*
 * Supplies the shared account repository from ApplicationDICompanion, typed as
 * IAccountInfoProvider, whenever invoked.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider

internal object AccountInfoProvider : () -> IAccountInfoProvider {
    override operator fun invoke(): IAccountInfoProvider = ApplicationDICompanion.accountRepository
}
