/*
 * Lists the login methods; the single sign-on URL and the OpenID Connect settings may each be
 * null.
 */
package com.torleno.islearn.feature_account_impl.domain.login.init

import com.torleno.islearn.feature_account_impl.domain.login.oidc.OidcSettings

sealed class AuthMethodType {

    object LoginAndPassword: AuthMethodType()

    class SingleSignOnByLearn(val url: String?): AuthMethodType()

    class OpenIdConnect(val settings: OidcSettings?): AuthMethodType()
}
