/*
 * Outcome of a token refresh: the parsed tokens, or the exception that stopped it.
 */
package com.torleno.islearn.feature_account_impl.repository.login.tokenAuth

sealed interface RefreshTokenResult {
    data class Success(val data: TokenAuthTokensJson) : RefreshTokenResult
    data class Error(val ex: Exception) : RefreshTokenResult
}
