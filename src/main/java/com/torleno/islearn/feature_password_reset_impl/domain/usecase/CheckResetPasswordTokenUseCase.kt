/*
 * Checks a reset token with the gateway on the io context, so the gateway's blocking request stays
 * off the caller's thread; the result comes back unchanged.
 */
package com.torleno.islearn.feature_password_reset_impl.domain.usecase

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_password_reset_impl.domain.CheckTokenResult
import com.torleno.islearn.feature_password_reset_impl.domain.IResetPasswordGateway
import javax.inject.Inject
import kotlinx.coroutines.withContext

class CheckResetPasswordTokenUseCase @Inject constructor(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val gateway: IResetPasswordGateway,
) {
    /**
     * domain is passed as given, with no scheme stripping.
     */
    suspend operator fun invoke(token: String, domain: String): CheckTokenResult =
        withContext(coroutineContextProvider.io) { gateway.checkToken(token, domain) }
}
