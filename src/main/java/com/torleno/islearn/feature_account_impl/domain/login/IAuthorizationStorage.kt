package com.torleno.islearn.feature_account_impl.domain.login

import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_account_impl.presentation.login.StartError

/**
 * Where a request manager keeps credentials it renewed, and where it reports that the user must
 * sign in again.
 */
interface IAuthorizationStorage {
    fun onUpdate(authorization: LearnAccountAuthorization): LearnUser

    fun onError(error: StartError)
}
