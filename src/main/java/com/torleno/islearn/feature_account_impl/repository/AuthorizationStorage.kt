package com.torleno.islearn.feature_account_impl.repository

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_account_impl.domain.login.IAuthorizationStorage
import com.torleno.islearn.feature_account_impl.presentation.login.StartError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Shared by the request managers: keeps renewed credentials, and when the portal wants the user
 * to sign in again, forgets the user and hands [onError] the reason on the main context.
 */
class AuthorizationStorage(
    private val userRepository: UserRepository,
    private val onError: (StartError) -> Unit,
    private val coroutineContextProvider: CoroutineContextProvider
) : IAuthorizationStorage {

    private val scope = CoroutineScope(SupervisorJob())

    override fun onUpdate(authorization: LearnAccountAuthorization): LearnUser =
        userRepository.updateAuthorization(authorization)

    override fun onError(error: StartError) {
        scope.launch(coroutineContextProvider.main) {
            userRepository.logout()
            onError.invoke(error)
        }
    }
}
