package com.torleno.islearn.feature_password_change_impl.presentation

/**
 * What is wrong with a password field, shown under it.
 */
enum class FieldError {
    INCORRECT_CURRENT_PASSWORD,
    PASSWORDS_NOT_EQUAL,
    UNRELIABLE_PASSWORD,
}
