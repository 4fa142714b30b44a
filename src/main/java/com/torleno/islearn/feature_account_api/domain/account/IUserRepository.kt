package com.torleno.islearn.feature_account_api.domain.account

import com.torleno.islearn.coredomain.model.consts.DomainError
import java.util.Observer

interface IUserRepository : IUserProvider {

    /**
     * Returns null when the profile was loaded and stored, else the error.
     */
    suspend fun requestProfileInfo(): DomainError?

    suspend fun requestFeatures(): DomainError?

    fun saveUser(user: LearnUser)

    /**
     * The observer is told of every change of the stored user, the user being its argument.
     */
    fun addObserver(observer: Observer)
}
