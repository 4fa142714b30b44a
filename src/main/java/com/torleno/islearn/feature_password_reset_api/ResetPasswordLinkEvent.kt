/*
 * What a reset link leads to: opening the given link in the browser, or one of four errors to
 * show.
 */
package com.torleno.islearn.feature_password_reset_api

sealed interface ResetPasswordLinkEvent {
    data class OpenInBrowser(val link: String) : ResetPasswordLinkEvent

    sealed interface ShowError : ResetPasswordLinkEvent {
        object TokenExpired : ShowError
        object NoInternet : ShowError
        object UserDeleted : ShowError
        object Unknown : ShowError
    }
}
