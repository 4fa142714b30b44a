/*
 * One-off signals the fragment shows once: an error snackbar, or a toast after a successful
 * change.
 */
package com.torleno.islearn.feature_password_change_impl.presentation

import com.torleno.islearn.coredomain.model.consts.DomainError

sealed interface PasswordChangeEvent {
    data class ShowError(val error: DomainError) : PasswordChangeEvent
    object PasswordChanged : PasswordChangeEvent
}
