package com.torleno.islearn.feature_password_change_impl.presentation

import com.torleno.islearn.feature_password_reset_api.ResetPasswordData

/**
 * Two steps: the current password, then the new one. A reset link starts at the new one, with
 * [resetPasswordData] instead of the current password.
 */
data class PasswordChangeState(
    val screen: Screen,
    val currentPassword: String,
    val currentPasswordState: CurrentPasswordState,
    val passwordCreationState: PasswordCreationState,
    val resetPasswordData: ResetPasswordData?,
    val isLoading: Boolean,
    val isEmptyImageEnabled: Boolean,
) {
    enum class Screen { CURRENT_PASSWORD, PASSWORD_CREATION }

    companion object {
        fun default(isEmptyImageEnabled: Boolean) = PasswordChangeState(
            screen = Screen.CURRENT_PASSWORD,
            currentPassword = "",
            currentPasswordState = CurrentPasswordState.default(),
            passwordCreationState = PasswordCreationState.default(),
            resetPasswordData = null,
            isLoading = false,
            isEmptyImageEnabled = isEmptyImageEnabled,
        )
    }
}
