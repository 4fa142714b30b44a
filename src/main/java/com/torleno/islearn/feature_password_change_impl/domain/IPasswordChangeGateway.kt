package com.torleno.islearn.feature_password_change_impl.domain

interface IPasswordChangeGateway {
    fun confirmPassword(password: String): ConfirmPasswordResult

    /**
     * The signed-in user's portal rules for a new password; null when they could not be had.
     */
    fun getRequirements(): PasswordRequirements?

    /**
     * The rules of the portal at [baseUrl], asked without signing in (the reset link's flow).
     */
    fun getRequirementsWithoutAuth(baseUrl: String): PasswordRequirements?

    fun changePassword(oldPassword: String, newPassword: String): ChangePasswordResult
}
