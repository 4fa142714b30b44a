/*
 * Inputs the fragment sends to the store: text typed in each of the three fields, the Next, Save
 * and Back presses, and Init.
 */
package com.torleno.islearn.feature_password_change_impl.presentation

import com.torleno.islearn.feature_password_reset_api.ResetPasswordData

sealed interface PasswordChangeAction {
    /**
     * Null data makes the executor do nothing.
     */
    data class Init(val resetPasswordData: ResetPasswordData?) : PasswordChangeAction
    data class OnCurrentPasswordChanged(val password: String) : PasswordChangeAction
    object OnNext : PasswordChangeAction
    data class OnNewPasswordChanged(val password: String) : PasswordChangeAction
    data class OnRepeatedPasswordChanged(val password: String) : PasswordChangeAction
    object OnSave : PasswordChangeAction
    object OnBack : PasswordChangeAction
}
