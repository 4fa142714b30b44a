package com.torleno.islearn.feature_account_impl.domain.login.oidc

import android.net.Uri
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.feature_account_api.domain.account.IApplyUserUseCase
import com.torleno.islearn.feature_account_impl.domain.login.asLoginError
import com.torleno.islearn.feature_account_impl.domain.login.completeLogin
import com.torleno.islearn.feature_account_impl.repository.UserRepository
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

/**
 * Finishes an OIDC sign-in: checks the provider's answer against the request the app sent
 * (AppAuthOidcAuthService), and has the portal sign the user in with its code.
 */
@FeatureScope
class LoginByOidcUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val applyUser: IApplyUserUseCase,
    private val analyticsLogger: IAnalyticsLogger
) {
    private var request: AppAuthOidcAuthService.Request? = null

    internal fun onRequestStarted(request: AppAuthOidcAuthService.Request) {
        this.request = request
    }

    suspend operator fun invoke(payload: OidcLoginData): LoginByOidcResult {
        val request = request ?: return LoginByOidcResult.Error(DomainError.CANT_LOGIN)
        val answer: Uri = payload.intent.data ?: return LoginByOidcResult.Error(DomainError.CANT_LOGIN)
        val code = answer.getQueryParameter("code")
        if (code.isNullOrBlank() || answer.getQueryParameter("state") != request.state) {
            return LoginByOidcResult.Error(DomainError.CANT_LOGIN)
        }
        return try {
            val user = userRepository.login(
                OpenIdConnectLoginData(
                    accountUrl = request.settings.accountUrl,
                    code = code,
                    codeVerifier = request.codeVerifier,
                    nonce = request.nonce,
                    redirectUri = request.settings.redirectUri,
                    state = request.state
                )
            )
            completeLogin(user, applyUser, analyticsLogger)
            this.request = null
            LoginByOidcResult.Completed
        } catch (e: Exception) {
            LoginByOidcResult.Error(e.asLoginError(analyticsLogger))
        }
    }
}
