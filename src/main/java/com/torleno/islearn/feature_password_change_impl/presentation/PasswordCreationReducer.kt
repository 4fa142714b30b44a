/*
 * Folds the new-password step's results into PasswordCreationState. Each branch copies the state
 * with the given fields replaced and keeps the rest, including the loaded rules.
 */
package com.torleno.islearn.feature_password_change_impl.presentation

import com.torleno.islearn.coreui.viewmodel.mvi.IReducer
import javax.inject.Inject

/**
 * Holds no state, so every instance folds results the same way.
 */
class PasswordCreationReducer @Inject constructor() : IReducer<PasswordChangeResult.Creation, PasswordCreationState> {

    /**
     * Typing in either field clears the error shown under them.
     */
    override fun PasswordCreationState.reduce(result: PasswordChangeResult.Creation) = when (result) {
        is PasswordChangeResult.Creation.SetRequirements -> copy(requirements = result.requirements)
        is PasswordChangeResult.Creation.SetNewPassword ->
            copy(newPassword = result.password, conditions = result.conditions, fieldError = null)
        is PasswordChangeResult.Creation.SetRepeatedPassword -> copy(repeatedPassword = result.password, fieldError = null)
        is PasswordChangeResult.Creation.SetError -> copy(fieldError = result.error)
    }
}
