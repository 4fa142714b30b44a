/*
 * Commands the reset-password view model sends its fragment: keyboard focus, back navigation and
 * error snackbars.
 */
package com.torleno.islearn.feature_password_reset_impl.presentation

sealed interface ResetPasswordEvent {
    object ShowKeyboard : ResetPasswordEvent
    object HideKeyboard : ResetPasswordEvent
    object Back : ResetPasswordEvent
    data class ShowEmailNotFoundError(val email: String) : ResetPasswordEvent
    object ShowUnknownError : ResetPasswordEvent
}
