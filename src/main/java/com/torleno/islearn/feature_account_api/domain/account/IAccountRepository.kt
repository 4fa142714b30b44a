/*
 * Extends the read-only account provider with writes: saving account data, authorization and
 * supported MAPI versions, requesting profile and features, and deletion.
 */
package com.torleno.islearn.feature_account_api.domain.account

interface IAccountRepository : IAccountInfoProvider {
    fun saveAccount(accountData: LearnAccountData)
    fun saveAuthorization(authorization: LearnAccountAuthorization)
    fun requestProfileInfo()
    fun requestFeatures()
    fun saveSupportedMAPIVersions(versions: String)

    /**
     * Declared so that Java callers see the checked exception.
     */
    @Throws(InterruptedException::class)
    fun deleteAccount()
}
