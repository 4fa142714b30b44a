/*
 * Contract for one stored account: read it once or as a Flow, check that it exists, save or delete
 * it, and merge in pieces fetched separately.
 */
package com.torleno.islearn.feature_account_impl.storage

import com.torleno.islearn.feature_account_api.domain.account.Features
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_account_impl.repository.json.AccountInfoJson
import com.torleno.islearn.feature_account_impl.repository.json.ProfileJson
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user, kept on the device.
 */
interface IUserStorage {
    /**
     * Non-null by type; isAccountExists is the separate check for whether an account is stored.
     */
    fun getUser(): LearnUser

    fun getUserFlow(): Flow<LearnUser>

    fun isAccountExists(): Boolean

    fun save(user: LearnUser)

    fun deleteAccount()

    /**
     * Four overloads each merge a different source into the stored user: profile JSON, feature
     * set, authorization, or account info JSON.
     */
    fun update(profileJson: ProfileJson)

    fun update(features: Features)

    fun update(authorization: LearnAccountAuthorization)

    fun update(accountInfo: AccountInfoJson)

    fun updateSupportedMAPIVersions(versions: String)
}
