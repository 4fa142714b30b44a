/*
 * Converts the server's Gson-parsed answer about how an account signs in into the domain result. A
 * response is either AuthMethodData or UnsupportedApiVersion. asDomainModel picks the domain auth
 * type from the parsed ssoType, and for OIDC builds OidcSettings from the ssoSettings map, then
 * fills in the account URL via copy.
 */
package com.torleno.islearn.feature_account_impl.repository.login.init

import android.net.Uri
import com.google.gson.annotations.SerializedName
import com.torleno.islearn.feature_account_impl.domain.login.init.AuthMethodType
import com.torleno.islearn.feature_account_impl.domain.login.oidc.OidcSettings
import com.torleno.islearn.feature_account_impl.domain.login.init.GetAuthMethodResult as DomainGetAuthMethodResult

sealed class GetAuthMethodResult {
    fun asDomainModel(accountUrl: String): DomainGetAuthMethodResult = when (this) {
        is AuthMethodData -> DomainGetAuthMethodResult.Success(
            when (type) {
                // A null type, which Gson gives for a missing or unrecognised ssoType, falls to
                // the else branch, login and password. A null settings result stays null here, and
                // copy sets only the first constructor field, to accountUrl.
                Type.OPEN_ID_CONNECT -> AuthMethodType.OpenIdConnect(
                    getOidcSettings(this)?.copy(accountUrl))
                // SAML and JWT share one path and pass ssoUrl through even when it is null.
                Type.SAML, Type.JWT -> AuthMethodType.SingleSignOnByLearn(ssoUrl)
                else -> AuthMethodType.LoginAndPassword
            }, isAuthByPhoneEnabled
        )
        is UnsupportedApiVersion -> DomainGetAuthMethodResult.InvalidApiVersion(availableVersions)
    }

    // Returns null when any of the required OIDC settings is absent.
    private fun getOidcSettings(data: AuthMethodData): OidcSettings? =
        with(data) {
            val settings = ssoSettings ?: return null
            val clientId = settings[Settings.CLIENT_ID] ?: return null
            val issuer = Uri.parse(settings[Settings.ISSUER] ?: return null)
            val redirectUri = Uri.parse(settings[Settings.REDIRECT_URI] ?: return null)
            // The first argument is always replaced by asDomainModel through copy, so only the
            // other three come from the map.
            OidcSettings("", clientId, issuer, redirectUri)
        }

    /**
     * Gson fills these fields by the JSON keys in SerializedNames; asDomainModel never reads
     * apiVersions.
     */
    @Suppress("UNUSED")
    data class AuthMethodData(
        @SerializedName(value = SerializedNames.TYPE) val type: Type?,
        @SerializedName(value = SerializedNames.SETTINGS) val ssoSettings: Map<String, String>?,
        @SerializedName(value = SerializedNames.API_VERSIONS) val apiVersions: String?,
        @SerializedName(value = SerializedNames.SSO_LOGIN_URL) val ssoUrl: String?,
        @SerializedName(value = SerializedNames.AUTH_BY_PHONE_ENABLED) val isAuthByPhoneEnabled: Boolean,
    ) : GetAuthMethodResult()

    data class UnsupportedApiVersion(val availableVersions: String) : GetAuthMethodResult()

    /**
     * JSON field names for AuthMethodData, plus the wire values of the Type enum.
     */
    private object SerializedNames {
        const val TYPE = "ssoType"
        const val SETTINGS = "ssoSettings"
        const val API_VERSIONS = "apiVersions"
        const val SSO_LOGIN_URL = "ssoLoginUrl"
        const val AUTH_BY_PHONE_ENABLED = "isAuthByPhoneNumberEnabled"

        const val TYPE_OPEN_ID_CONNECT = "oidc"
        const val TYPE_SAML = "saml"
        const val TYPE_JWT = "jwt"
    }

    /**
     * Keys looked up in the ssoSettings map; all three must be present for OIDC settings.
     */
    private object Settings {
        const val CLIENT_ID = "client_id"
        const val ISSUER = "issuer"
        const val REDIRECT_URI = "redirect_uri"
    }

    /**
     * Gson maps the ssoType string onto these constants through the annotations.
     */
    enum class Type {
        @SerializedName(SerializedNames.TYPE_OPEN_ID_CONNECT)
        OPEN_ID_CONNECT,
        @SerializedName(SerializedNames.TYPE_SAML)
        SAML,
        @SerializedName(SerializedNames.TYPE_JWT)
        JWT,
    }
}
