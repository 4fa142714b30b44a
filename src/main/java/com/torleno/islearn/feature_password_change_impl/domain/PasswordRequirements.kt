/*
 * Holds the rules a password is checked against, and default() builds one fixed set of them.
 */
package com.torleno.islearn.feature_password_change_impl.domain

data class PasswordRequirements(
    val minLength: Int,
    val specialChars: List<Char>,
    val isDigitRequired: Boolean,
    val isUpperCaseRequired: Boolean,
    val isLowerCaseRequired: Boolean,
    val isSpecialCharRequired: Boolean,
) {
    companion object {
        /**
         * Requires at least 6 characters plus a digit, upper-case, lower-case and special
         * character, with an empty specialChars list.
         */
        fun default() = PasswordRequirements(
            minLength = 6,
            specialChars = emptyList(),
            isDigitRequired = true,
            isUpperCaseRequired = true,
            isLowerCaseRequired = true,
            isSpecialCharRequired = true,
        )
    }
}
