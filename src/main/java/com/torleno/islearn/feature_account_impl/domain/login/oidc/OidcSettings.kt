/*
 * Holds the account URL, client id, issuer and redirect URI for OIDC sign-in.
 */
package com.torleno.islearn.feature_account_impl.domain.login.oidc

import android.net.Uri

data class OidcSettings(val accountUrl: String, val clientId: String, val issuer: Uri, val redirectUri: Uri)
