package com.torleno.islearn.feature_account_impl.repository.login.sso

import com.torleno.islearn.feature_account_impl.repository.login.LoginResultJson

/**
 * What the portal's SSO page hands the app once signed in (its script calls ssoLogin).
 */
class SSOLoginDataJson(
    val userData: LoginResultJson,
    val tokens: TokensJson
) {
    class TokensJson(
        val accessToken: String,
        val refreshToken: String,
        val durationInSec: Long
    )
}
