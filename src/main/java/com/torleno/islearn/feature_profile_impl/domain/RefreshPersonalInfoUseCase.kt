/*
 * Refreshes the user's profile information on the IO context and turns the repository's outcome
 * into an ApiResult for the profile screens. A null from the repository means success, and a
 * non-null DomainError is mapped to an ErrorType.
 */
package com.torleno.islearn.feature_profile_impl.domain

import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository
import com.torleno.islearn.feature_profile_impl.data.ApiResult
import com.torleno.islearn.feature_profile_impl.data.ErrorType

import javax.inject.Inject

import kotlinx.coroutines.withContext

class RefreshPersonalInfoUseCase @Inject constructor(
    private val userRepository: IUserRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    suspend operator fun invoke(): ApiResult = withContext(coroutineContextProvider.io) {
        // A null return skips the let block and falls through to ApiResult.Success. Any returned
        // error is wrapped in ApiResult.Error.
        userRepository.requestProfileInfo()
            ?.let { error ->
                ApiResult.Error(
                    error = when (error) {
                        DomainError.NO_INTERNET -> ErrorType.NO_INTERNET
                        // Only these two errors keep a specific type. Every other DomainError
                        // collapses into ErrorType.UNKNOWN.
                        DomainError.SERVER_CONNECTION_ERROR -> ErrorType.SERVER_ERROR
                        else -> ErrorType.UNKNOWN
                    }
                )
            }
            ?: ApiResult.Success
    }
}
