/*
 * Outcomes that the gateway reports for confirming the current password and for changing it.
 */
package com.torleno.islearn.feature_password_change_impl.domain

enum class ConfirmPasswordResult {
    SUCCESS, INVALID_PASSWORD, NO_INTERNET, UNKNOWN
}

enum class ChangePasswordResult {
    SUCCESS, INVALID_OLD_PASSWORD, NOT_STRONG_PASSWORD, NO_INTERNET, UNKNOWN
}
