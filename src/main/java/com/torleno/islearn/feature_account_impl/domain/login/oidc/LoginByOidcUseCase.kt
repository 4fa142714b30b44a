package com.torleno.islearn.feature_account_impl.domain.login.oidc

import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.feature_account_api.domain.account.IApplyUserUseCase
import com.torleno.islearn.feature_account_impl.domain.login.asLoginError
import com.torleno.islearn.feature_account_impl.domain.login.completeLogin
import com.torleno.islearn.feature_account_impl.repository.UserRepository
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import net.openid.appauth.AuthorizationResponse

/**
 * Finishes an OIDC sign-in: reads AppAuth's answer (its response holds the request the app sent,
 * AppAuth has checked the state), and has the portal sign the user in with its code. The portal's
 * address is the one AppAuthOidcAuthService last opened a provider page for.
 */
@FeatureScope
class LoginByOidcUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val applyUser: IApplyUserUseCase,
    private val analyticsLogger: IAnalyticsLogger
) {
    private var accountUrl: String? = null

    internal fun onRequestStarted(accountUrl: String) {
        this.accountUrl = accountUrl
    }

    suspend operator fun invoke(payload: OidcLoginData): LoginByOidcResult {
        val accountUrl = accountUrl ?: return LoginByOidcResult.Error(DomainError.CANT_LOGIN)
        val response = AuthorizationResponse.fromIntent(payload.intent) ?: return LoginByOidcResult.Error(DomainError.CANT_LOGIN)
        val code = response.authorizationCode ?: return LoginByOidcResult.Error(DomainError.CANT_LOGIN)
        return try {
            val user = userRepository.login(
                OpenIdConnectLoginData(
                    accountUrl = accountUrl,
                    code = code,
                    codeVerifier = response.request.codeVerifier.orEmpty(),
                    nonce = response.request.nonce.orEmpty(),
                    redirectUri = response.request.redirectUri.toString(),
                    state = response.state.orEmpty()
                )
            )
            completeLogin(user, applyUser, analyticsLogger)
            this.accountUrl = null
            LoginByOidcResult.Completed
        } catch (e: Exception) {
            LoginByOidcResult.Error(e.asLoginError(analyticsLogger))
        }
    }
}
