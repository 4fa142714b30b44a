package com.torleno.islearn.feature_password_change_impl.presentation

/**
 * One rule for a new password and whether the typed password meets it.
 */
data class PasswordCondition(val type: Type, val status: Status) {

    enum class Type { MIN_LENGTH, DIGIT, UPPER_CASE, LOWER_CASE, SPECIAL_CHAR }

    enum class Status { UNSPECIFIED, VALID, FAILED }
}
