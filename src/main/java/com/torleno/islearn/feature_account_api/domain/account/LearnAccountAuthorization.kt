/*
 * Models how a learning account is authorized as a closed set of variants, with None meaning no
 * authorization; callers narrow a value to one variant through the nullable casts below.
 */
package com.torleno.islearn.feature_account_api.domain.account

sealed interface LearnAccountAuthorization {
    data class SingleSignOn(
        val accessToken: String,
        val refreshToken: String,
        val tokenLifeTimeInSec: Long
    ) : LearnAccountAuthorization

    @Deprecated(
        "Has vulnerability and exposed bruteforce attack. To avoid this use token auth."
    )
    data class Classic(
        val login: String,
        val md5Password: String
    ) : LearnAccountAuthorization

    data class OpenIdConnect(val accessToken: String) : LearnAccountAuthorization

    data class TokenAuth(
        val accessToken: String,
        val refreshToken: String,
        val accessTokenExpiresIn: Long,
        val refreshTokenExpiresIn: Long,
        val hasPassword: Boolean
    ) : LearnAccountAuthorization

    object None : LearnAccountAuthorization

    /**
     * Each of these returns null unless the receiver is that exact variant, so OpenIdConnect and
     * None yield null from all three.
     */
    fun classicOrNull() = this as? Classic

    fun ssoOrNull() = this as? SingleSignOn

    fun tokenAuthOrNull() = this as? TokenAuth
}
