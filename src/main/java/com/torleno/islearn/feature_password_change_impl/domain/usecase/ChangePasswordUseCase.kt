/*
 * Calls the gateway on the IO context and returns its result unchanged. Before returning, it
 * updates the stored user when the conditions below hold.
 */
package com.torleno.islearn.feature_password_change_impl.domain.usecase

import com.torleno.islearn.coreutils.crypto.CryptoUtils
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_password_change_impl.domain.ChangePasswordResult
import com.torleno.islearn.feature_password_change_impl.domain.IPasswordChangeGateway
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Changes the password on the portal. A user who signs each request with the password keeps
 * signing in with the new one.
 */
class ChangePasswordUseCase @Inject constructor(
    private val gateway: IPasswordChangeGateway,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val userRepository: IUserRepository,
) {
    suspend operator fun invoke(oldPassword: String, newPassword: String): ChangePasswordResult =
        withContext(coroutineContextProvider.io) {
            // also keeps the gateway's result as the return value, while the block runs as a side
            // step.
            gateway.changePassword(oldPassword, newPassword).also { result ->
                val user = userRepository.user
                val classic = user.authorization.classicOrNull()
                // Both conditions are needed. Any result other than SUCCESS, or a user whose
                // classicOrNull gives null, leaves the stored user untouched; for example,
                // INVALID_OLD_PASSWORD saves nothing.
                if (result == ChangePasswordResult.SUCCESS && classic != null) {
                    // The login is kept, and only the password part is replaced by the
                    // CryptoUtils.md5 value of newPassword.
                    val authorization = LearnAccountAuthorization.Classic(classic.login, CryptoUtils.md5(newPassword))
                    userRepository.saveUser(user.copy(authorization = authorization))
                }
            }
        }
}
