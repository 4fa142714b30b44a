/*
 * Supplies the account info provider by returning ApplicationDICompanion.accountRepository each
 * time it is invoked.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider

import kotlin.jvm.functions.Function0

internal object ApplicationDIInit1 : Function0<IAccountInfoProvider>{
    override fun invoke(): IAccountInfoProvider = ApplicationDICompanion.accountRepository
}
