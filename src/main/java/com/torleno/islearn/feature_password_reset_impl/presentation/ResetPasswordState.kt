/*
 * Immutable UI state for the password reset screen; the view model changes it only by copy,
 * starting from a default value.
 */
package com.torleno.islearn.feature_password_reset_impl.presentation

data class ResetPasswordState(
    val accountUrl: String?,
    val email: String?,
    val type: ScreenType,
    val isLoading: Boolean,
    val isEmptyImageEnabled: Boolean,
    val isSendEnabled: Boolean,
    val emailError: EmailError?
) {

    companion object {
        /**
         * Starts on the email step with no email, so sending stays disabled until text is typed;
         * only the image flag comes from the caller.
         */
        fun default(isEmptyImageEnabled: Boolean) = ResetPasswordState(
            accountUrl = null,
            email = null,
            type = ScreenType.ENTER_EMAIL,
            isLoading = false,
            isEmptyImageEnabled = isEmptyImageEnabled,
            isSendEnabled = false,
            emailError = null
        )
    }

    enum class ScreenType {
        ENTER_EMAIL, INSTRUCTIONS_SENT
    }

    enum class EmailError {
        NO_INTERNET, INVALID_EMAIL
    }
}
