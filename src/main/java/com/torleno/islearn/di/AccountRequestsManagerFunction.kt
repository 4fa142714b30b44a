/*
 * Adapts ApplicationDICompanion into a plain function from LearnAccountData to
 * IAccountRequestsManager, so callers can build a per-account manager without holding the
 * companion itself.
 */
package com.torleno.islearn.di

import com.torleno.islearn.coreremote.auth.IAccountRequestsManager
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData

internal class AccountRequestsManagerFunction(
    private val companion: ApplicationDICompanion
) : (LearnAccountData) -> IAccountRequestsManager {
    override fun invoke(accountData: LearnAccountData): IAccountRequestsManager {
        return companion.getAccountRequestsManager(accountData)
    }
}
