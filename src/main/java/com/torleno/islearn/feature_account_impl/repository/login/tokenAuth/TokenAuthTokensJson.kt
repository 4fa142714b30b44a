/*
 * Holds the token pair from a token sign-in with each token's expiry. SerializedName maps the
 * snake_case keys, and the refresh expiry may be absent.
 */
package com.torleno.islearn.feature_account_impl.repository.login.tokenAuth

import com.google.gson.annotations.SerializedName

class TokenAuthTokensJson(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("access_token_expires_in")
    val accessTokenExpiresIn: Long,
    @SerializedName("refresh_token_expires_in")
    val refreshTokenExpiresIn: Long?
)
