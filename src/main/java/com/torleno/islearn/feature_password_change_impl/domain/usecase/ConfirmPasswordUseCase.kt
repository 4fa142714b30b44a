/*
 * Runs the gateway's current password check on the IO context.
 */
package com.torleno.islearn.feature_password_change_impl.domain.usecase

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_password_change_impl.domain.ConfirmPasswordResult
import com.torleno.islearn.feature_password_change_impl.domain.IPasswordChangeGateway
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Checks the current password before a new one is made.
 */
class ConfirmPasswordUseCase @Inject constructor(
    private val gateway: IPasswordChangeGateway,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    /**
     * gateway.confirmPassword is a plain, non-suspending function, so it is moved onto
     * coroutineContextProvider.io. Its result is returned unchanged, including NO_INTERNET and
     * UNKNOWN.
     */
    suspend operator fun invoke(password: String): ConfirmPasswordResult =
        withContext(coroutineContextProvider.io) { gateway.confirmPassword(password) }
}
