package com.torleno.islearn.feature_account_api.domain.account

import com.torleno.islearn.coredomain.model.consts.DomainError

interface IUserRepository : IUserProvider {

    /**
     * Returns null when the profile was loaded and stored, else the error.
     */
    suspend fun requestProfileInfo(): DomainError?

    suspend fun requestFeatures(): DomainError?

    fun saveUser(user: LearnUser)
}
