/*
 * Asks the user repository to request features on the IO coroutine context. The caller stays
 * suspended until the request call returns.
 */
package com.torleno.islearn.domain

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository

import javax.inject.Inject

import kotlinx.coroutines.withContext

internal class UpdateFeaturesUseCase @Inject constructor(
    private val userRepository: IUserRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
) {

    suspend operator fun invoke() {
        // Switches to the IO context so the caller's context is not used for the request.
        withContext(coroutineContextProvider.io) {
            userRepository.requestFeatures()
        }
    }
}
