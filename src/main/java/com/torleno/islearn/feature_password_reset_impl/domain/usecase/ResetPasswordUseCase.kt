/*
 * Implements the feature API's reset call as two steps in sequence, a gateway request and then a
 * hidden sign-in, and reports the outcome as a nullable DomainError.
 */
package com.torleno.islearn.feature_password_reset_impl.domain.usecase

import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.login.IHiddenLoginByPasswordUseCase
import com.torleno.islearn.feature_password_reset_api.IResetPasswordUseCase
import com.torleno.islearn.feature_password_reset_api.ResetPasswordData
import com.torleno.islearn.feature_password_reset_impl.domain.IResetPasswordGateway
import kotlinx.coroutines.withContext

/**
 * Sets the new password through the reset link, then signs in with it as the login screen would.
 */
class ResetPasswordUseCase(
    private val gateway: IResetPasswordGateway,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val hiddenLoginByPassword: IHiddenLoginByPasswordUseCase,
) : IResetPasswordUseCase {

    override suspend fun invoke(data: ResetPasswordData, password: String): DomainError? {
        // A non-null error from the reset is returned at once, so sign-in is tried only after the
        // gateway returns null.
        withContext(coroutineContextProvider.io) { gateway.resetPassword(data, password) }?.let { return it }
        // Its result, null or an error, becomes the use case's result.
        return hiddenLoginByPassword(data.baseUrl, data.email, password)
    }
}
