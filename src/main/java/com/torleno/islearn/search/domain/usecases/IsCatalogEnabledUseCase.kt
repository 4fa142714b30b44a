/*
 * Answers the catalog check from the current account's courses catalog flag.
 */
package com.torleno.islearn.search.domain.usecases

import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider

class IsCatalogEnabledUseCase(private val accountInfoProvider: IAccountInfoProvider) :
    IIsCatalogEnabledUseCase {
    /**
     * The account is read anew on every call, so a changed flag shows up on the next call.
     */
    override fun invoke(): Boolean = accountInfoProvider.account.isCoursesCatalogEnabled
}
