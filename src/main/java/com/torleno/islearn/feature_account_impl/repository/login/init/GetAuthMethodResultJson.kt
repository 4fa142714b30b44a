/*
 * Turns the account/init answer into a GetAuthMethodResult. asResult picks the variant from
 * ssoType and sets the reset-password flag, which is false when missing. For every type except
 * OIDC, authType chooses the login form from the phone and login flags and ssoLoginUrl. OIDC
 * always gets AuthType.SSO, with settings read from the ssoSettings map.
 */
package com.torleno.islearn.feature_account_impl.repository.login.init

import com.google.gson.annotations.SerializedName
import com.torleno.islearn.feature_account_impl.domain.init.GetAuthMethodResult
import com.torleno.islearn.feature_account_impl.domain.login.AuthType
import com.torleno.islearn.feature_account_impl.domain.login.sso.SSOSettings

/**
 * account/init: how the portal signs its users in. No ssoType is a password sign-in; "saml" and
 * "jwt" sign in on the portal's SSO page, "oidc" and "yandex" through that provider.
 */
class GetAuthMethodResultJson(
    val ssoType: Type?,
    val ssoSettings: Map<String, String>?,
    val ssoLoginUrl: String?,
    @SerializedName("isAuthByPhoneNumberEnabled")
    val isAuthByPhoneEnabled: Boolean?,
    val isAuthByLoginEnabled: Boolean?,
    val isResetPasswordEnabled: Boolean?
) {
    /**
     * The SerializedName values are the ssoType strings in the JSON; a missing ssoType leaves the
     * field null.
     */
    enum class Type {
        @SerializedName("oidc") OPEN_ID_CONNECT,
        @SerializedName("saml") SAML,
        @SerializedName("jwt") JWT,
        @SerializedName("yandex") YANDEX
    }

    fun asResult(accountUrl: String): GetAuthMethodResult {
        val resetPassword = isResetPasswordEnabled ?: false
        return when (ssoType) {
            Type.OPEN_ID_CONNECT -> GetAuthMethodResult.Oidc(AuthType.SSO, oidcSettings(accountUrl), resetPassword)
            Type.SAML -> GetAuthMethodResult.Saml(authType(), ssoLoginUrl, resetPassword)
            Type.JWT -> GetAuthMethodResult.Jwt(authType(), ssoLoginUrl, resetPassword)
            Type.YANDEX -> GetAuthMethodResult.Yandex(
                authType(), ssoLoginUrl, SSOSettings.YandexId(ssoSettings?.get(IDENTIFIER_URL).orEmpty()), resetPassword
            )
            // A null ssoType is the password sign-in; it passes ssoLoginUrl through and gives no
            // SSO settings.
            null -> GetAuthMethodResult.Classic(authType(), ssoLoginUrl, null, resetPassword)
        }
    }

    /**
     * A missing phone flag counts as off and a missing login flag as on. Example: both null gives
     * LOGIN. With login false, phone off and a non-null ssoLoginUrl, the result is SSO; with
     * ssoLoginUrl null it falls back to LOGIN.
     */
    private fun authType(): AuthType {
        val byPhone = isAuthByPhoneEnabled ?: false
        val byLogin = isAuthByLoginEnabled ?: true
        return when {
            byPhone && byLogin -> AuthType.LOGIN_OR_PHONE
            byPhone -> AuthType.PHONE
            byLogin || ssoLoginUrl == null -> AuthType.LOGIN
            else -> AuthType.SSO
        }
    }

    /**
     * A missing map or key becomes an empty string, so OidcSettings always gets non-null values.
     */
    private fun oidcSettings(accountUrl: String) = SSOSettings.OidcSettings(
        accountUrl = accountUrl,
        clientId = ssoSettings?.get(CLIENT_ID).orEmpty(),
        issuer = ssoSettings?.get(ISSUER).orEmpty(),
        redirectUri = ssoSettings?.get(REDIRECT_URI).orEmpty()
    )

    private companion object {
        const val CLIENT_ID = "client_id"
        const val ISSUER = "issuer"
        const val REDIRECT_URI = "redirect_uri"
        const val IDENTIFIER_URL = "identifier_url"
    }
}
