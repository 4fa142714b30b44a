/*
 * Both variants are Serializable data holders with no behaviour: YandexId holds its identifier
 * URL, and OidcSettings holds the OIDC client fields.
 */
package com.torleno.islearn.feature_account_impl.domain.login.sso

import java.io.Serializable

/**
 * A portal's outside sign-in provider.
 */
sealed interface SSOSettings : Serializable {
    data class YandexId(val identifierUrl: String) : SSOSettings

    data class OidcSettings(
        val accountUrl: String,
        val clientId: String,
        val issuer: String,
        val redirectUri: String
    ) : SSOSettings
}
