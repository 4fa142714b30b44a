package com.torleno.islearn.feature_account_impl.domain.login

import com.torleno.islearn.feature_account_impl.domain.login.sso.SSOSettings
import java.io.Serializable

/**
 * What the login screen of one portal starts with: its address, the login typed before, the ways
 * to sign in and the SSO page, if any. [needRedirectToSSO] opens the SSO page at once.
 */
data class LoginSettings(
    val accountUrl: String,
    val login: String,
    val authType: AuthType,
    val ssoUrl: String?,
    val isSsoAvailable: Boolean,
    val ssoSettings: SSOSettings?,
    val needRedirectToSSO: Boolean = false,
    val password: String = ""
) : Serializable {
    companion object {
        fun classic(login: String, password: String, authType: AuthType) =
            LoginSettings("", login, authType, null, false, null, password = password)
    }
}
