/*
 * Runs the gateway's reset link request on the io context, after cutting the scheme off the
 * account address so the gateway gets only what follows it.
 */
package com.torleno.islearn.feature_password_reset_impl.domain.usecase

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_password_reset_impl.domain.IResetPasswordGateway
import com.torleno.islearn.feature_password_reset_impl.domain.RequestResetLinkResult
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Asks the portal at [accountUrl] to send a password reset link to [email].
 */
class RequestPasswordResetLinkUseCase @Inject constructor(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val gateway: IResetPasswordGateway,
) {
    suspend operator fun invoke(email: String, accountUrl: String): RequestResetLinkResult =
        withContext(coroutineContextProvider.io) { gateway.requestResetLink(email, accountUrl.substringAfter("://")) }
}
