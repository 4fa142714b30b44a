/*
 * Outcome of asking the server to invalidate an obsolete refresh token, with separate errors for
 * each rejected token, unexpected responses and thrown exceptions.
 */
package com.torleno.islearn.feature_account_impl.repository.login.tokenAuth

sealed interface ConfirmRefreshTokenResult {
    object Success : ConfirmRefreshTokenResult

    sealed interface Error : ConfirmRefreshTokenResult {
        object ActualTokenNotValid : Error
        object ObsoleteTokenNotValid : Error
        object Unknown : Error
        data class Exception(val ex: kotlin.Exception) : Error
    }
}
