package com.torleno.islearn.feature_account_impl.domain.login.oidc

/**
 * What the portal needs to finish an OIDC sign-in: the provider's code and the values the app sent
 * with the request.
 */
data class OpenIdConnectLoginData(
    val accountUrl: String,
    val code: String,
    val codeVerifier: String,
    val nonce: String,
    val redirectUri: String,
    val state: String
)
