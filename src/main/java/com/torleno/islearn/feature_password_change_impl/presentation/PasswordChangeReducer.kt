/*
 * Folds each PasswordChangeResult into a new PasswordChangeState by copying it with one part
 * replaced, leaving fields such as isEmptyImageEnabled untouched. Results of the new-password step
 * are handed to PasswordCreationReducer, which changes only passwordCreationState.
 */
package com.torleno.islearn.feature_password_change_impl.presentation

import com.torleno.islearn.coreui.viewmodel.mvi.IReducer
import javax.inject.Inject

class PasswordChangeReducer @Inject constructor(
    private val passwordCreationReducer: PasswordCreationReducer,
) : IReducer<PasswordChangeResult, PasswordChangeState> {

    /**
     * The Creation branch enters with(passwordCreationReducer) because reduce is a member
     * extension, callable only in that reducer's scope. The when is exhaustive over the sealed
     * interface, so a new result type must get a branch.
     */
    override fun PasswordChangeState.reduce(result: PasswordChangeResult): PasswordChangeState = when (result) {
        is PasswordChangeResult.SetScreen -> copy(screen = result.screen)
        is PasswordChangeResult.SetResetPasswordData -> copy(resetPasswordData = result.data)
        // A changed current password clears its error; Next needs something typed.
        is PasswordChangeResult.SetCurrentPassword -> copy(
            currentPassword = result.password,
            currentPasswordState = currentPasswordState.copy(isNextEnabled = result.password.isNotEmpty(), fieldError = null),
        )
        is PasswordChangeResult.SetCurrentPasswordError -> copy(
            currentPasswordState = currentPasswordState.copy(fieldError = result.error),
        )
        is PasswordChangeResult.SetLoading -> copy(isLoading = result.isLoading)
        is PasswordChangeResult.Creation -> copy(
            passwordCreationState = with(passwordCreationReducer) { passwordCreationState.reduce(result) },
        )
    }
}
