/*
 * State of the new-password step: both fields, the loaded rules, their conditions and the field
 * error. With rules that require nothing, conditions is empty and all() holds, so Save needs only
 * the rules and both fields filled.
 */
package com.torleno.islearn.feature_password_change_impl.presentation

import com.torleno.islearn.feature_password_change_impl.domain.PasswordRequirements

data class PasswordCreationState(
    val newPassword: String,
    val repeatedPassword: String,
    val requirements: PasswordRequirements?,
    val conditions: List<PasswordCondition>,
    val fieldError: FieldError?,
) {
    /**
     * Both fields are filled and the new password meets every rule.
     */
    val isSaveEnabled: Boolean
        get() = requirements != null && newPassword.isNotEmpty() && repeatedPassword.isNotEmpty() &&
            conditions.all { it.status == PasswordCondition.Status.VALID }

    companion object {
        fun default() = PasswordCreationState("", "", null, emptyList(), null)
    }
}
