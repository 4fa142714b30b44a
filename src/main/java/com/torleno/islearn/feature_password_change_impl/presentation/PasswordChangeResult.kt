/*
 * State changes the executor asks for, each naming the part of PasswordChangeState to replace.
 * Creation groups those of the new-password step, so PasswordChangeReducer can pass them on as one
 * block.
 */
package com.torleno.islearn.feature_password_change_impl.presentation

import com.torleno.islearn.feature_password_change_impl.domain.PasswordRequirements
import com.torleno.islearn.feature_password_reset_api.ResetPasswordData

sealed interface PasswordChangeResult {
    data class SetScreen(val screen: PasswordChangeState.Screen) : PasswordChangeResult
    data class SetResetPasswordData(val data: ResetPasswordData) : PasswordChangeResult
    data class SetCurrentPassword(val password: String) : PasswordChangeResult
    /**
     * A null error clears the field's error.
     */
    data class SetCurrentPasswordError(val error: FieldError?) : PasswordChangeResult
    data class SetLoading(val isLoading: Boolean) : PasswordChangeResult

    /**
     * The results of the new password's step, which PasswordCreationReducer folds.
     */
    sealed interface Creation : PasswordChangeResult {
        data class SetRequirements(val requirements: PasswordRequirements) : Creation
        /**
         * Carries conditions already computed against the rules, so the reducers do no validation.
         */
        data class SetNewPassword(val password: String, val conditions: List<PasswordCondition>) : Creation
        data class SetRepeatedPassword(val password: String) : Creation
        data class SetError(val error: FieldError?) : Creation
    }
}
