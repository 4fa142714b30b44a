package com.torleno.islearn.feature_account_impl.repository.login.oidc

import com.torleno.islearn.feature_account_impl.repository.login.LoginResultJson

/**
 * account/oidc/login: the user as account/login gives it, the portal's access token, or an error.
 */
class OidcLoginResultJson(
    val userData: LoginResultJson,
    val error: String,
    val accessToken: String
)
