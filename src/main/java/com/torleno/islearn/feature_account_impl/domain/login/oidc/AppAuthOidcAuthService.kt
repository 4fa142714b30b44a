package com.torleno.islearn.feature_account_impl.domain.login.oidc

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import com.torleno.islearn.feature_account_impl.domain.init.IOIDCAuthService
import com.torleno.islearn.feature_account_impl.domain.login.sso.SSOSettings
import ispring.islearn.core_dagger2.FeatureScope
import java.security.MessageDigest
import java.security.SecureRandom
import javax.inject.Inject

/**
 * Builds the provider's authorization page request of an OIDC sign-in with PKCE (code, S256
 * challenge, state and nonce), for the browser to open; LoginByOidcUseCase checks the answer.
 */
@FeatureScope
class AppAuthOidcAuthService @Inject constructor(
    context: Context,
    private val loginByOidc: LoginByOidcUseCase
) : IOIDCAuthService {

    internal class Request(
        val settings: SSOSettings.OidcSettings,
        val codeVerifier: String,
        val state: String,
        val nonce: String
    )

    private val random = SecureRandom()

    override suspend fun getPage(settings: SSOSettings.OidcSettings): Intent {
        val request = Request(settings, randomString(), randomString(), randomString())
        loginByOidc.onRequestStarted(request)
        val challenge = encode(MessageDigest.getInstance("SHA-256").digest(request.codeVerifier.toByteArray()))
        val page = Uri.parse(settings.issuer.trimEnd('/') + AUTHORIZATION_PATH).buildUpon()
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("client_id", settings.clientId)
            .appendQueryParameter("redirect_uri", settings.redirectUri)
            .appendQueryParameter("scope", "openid profile email")
            .appendQueryParameter("state", request.state)
            .appendQueryParameter("nonce", request.nonce)
            .appendQueryParameter("code_challenge", challenge)
            .appendQueryParameter("code_challenge_method", "S256")
            .build()
        return Intent(Intent.ACTION_VIEW, page).addCategory(Intent.CATEGORY_BROWSABLE)
    }

    private fun randomString(): String = encode(ByteArray(32).also(random::nextBytes))

    private fun encode(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

    private companion object {
        const val AUTHORIZATION_PATH = "/authorize"
    }
}
