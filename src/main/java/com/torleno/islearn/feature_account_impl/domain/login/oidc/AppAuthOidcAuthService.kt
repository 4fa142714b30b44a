package com.torleno.islearn.feature_account_impl.domain.login.oidc

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.torleno.islearn.feature_account_impl.domain.init.IOIDCAuthService
import com.torleno.islearn.feature_account_impl.domain.login.sso.SSOSettings
import ispring.islearn.core_dagger2.FeatureScope
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import javax.inject.Inject

/**
 * Builds the provider's authorization page request of an OIDC sign-in with AppAuth (code flow;
 * AppAuth makes the PKCE verifier and challenge, state and nonce), for the browser to open.
 * The portal, not the app, exchanges the code: LoginByOidcUseCase hands it on.
 */
@FeatureScope
class AppAuthOidcAuthService @Inject constructor(
    private val context: Context,
    private val loginByOidc: LoginByOidcUseCase
) : IOIDCAuthService {

    override suspend fun getPage(settings: SSOSettings.OidcSettings): Intent {
        val issuer = settings.issuer.trimEnd('/')
        val configuration = AuthorizationServiceConfiguration(Uri.parse(issuer + AUTHORIZATION_PATH), Uri.parse(issuer + TOKEN_PATH))
        val request = AuthorizationRequest.Builder(configuration, settings.clientId, ResponseTypeValues.CODE, Uri.parse(settings.redirectUri))
            .setScope(SCOPE)
            .build()
        loginByOidc.onRequestStarted(settings.accountUrl)
        val service = AuthorizationService(context)
        return try {
            service.getAuthorizationRequestIntent(request)
        } finally {
            service.dispose()
        }
    }

    private companion object {
        const val AUTHORIZATION_PATH = "/authorize"
        const val TOKEN_PATH = "/token"
        const val SCOPE = "openid profile email"
    }
}
