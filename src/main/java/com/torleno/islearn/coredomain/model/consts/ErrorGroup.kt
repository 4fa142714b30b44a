/*
 * Holds fixed arrays that sort DomainError values into groups, and turns a message string back
 * into a DomainError by matching its exact name.
 */
package com.torleno.islearn.coredomain.model.consts

object ErrorGroup {

    /**
     * Groups overlap: ACCOUNT_EXPIRED and ACCOUNT_BLOCKED also appear in LOGIN_ACCOUNT_URL, and
     * ACCOUNT_WRONG_PASSWORD in LOGIN_ACCOUNT_PASSWORD.
     */
    val ACCOUNT_LOGOUT = arrayOf(
        DomainError.ACCOUNT_WRONG_PASSWORD,
        DomainError.ACCOUNT_SUBSCRIPTION_RESTRICTED,
        DomainError.ACCOUNT_DELETED,
        DomainError.LOGIN_ACCOUNT_EXPIRED,
        DomainError.ACCOUNT_EXPIRED,
        DomainError.ACCOUNT_BLOCKED,
        DomainError.LOGIN_ACCOUNT_NON_ACTIVE,
        DomainError.LOGIN_ACCOUNT_FORBIDDEN,
        DomainError.FAILED_TO_REFRESH_ACCESS_TOKEN,
        DomainError.REFRESH_TOKEN_EXPIRED
    )

    val LOGIN_ACCOUNT_URL = arrayOf(
        DomainError.ACCOUNT_URL_INCORRECT,
        DomainError.LOGIN_ACCOUNT_EXPIRED,
        DomainError.ACCOUNT_EXPIRED,
        DomainError.WRONG_CERTIFICATE,
        DomainError.ACCOUNT_WRONG_URL,
        DomainError.ACCOUNT_BLOCKED,
        DomainError.NO_INTERNET
    )

    val LOGIN_ACCOUNT_PASSWORD = arrayOf(
        DomainError.ACCOUNT_PASSWORD_EMPTY,
        DomainError.ACCOUNT_WRONG_PASSWORD
    )

    val LOGIN_ACCOUNT_EMAIL = arrayOf(
        DomainError.ACCOUNT_EMAIL_INCORRECT,
        DomainError.LOGIN_ACCOUNT_DELETED,
        DomainError.ACCOUNT_DELETED,
        DomainError.LOGIN_ACCOUNT_NON_ACTIVE,
        DomainError.LOGIN_ACCOUNT_FORBIDDEN,
        DomainError.ACCOUNT_SUBSCRIPTION_RESTRICTED
    )

    val LOGIN_WRONG_ACCOUNT_URL = arrayOf(
        DomainError.SERVER_CONNECTION_ERROR
    )

    fun parseError(message: String?): DomainError {
        // Matching is exact and case-sensitive on the enum name, so "no_internet" does not match
        // NO_INTERNET; null or unmatched text yields UNKNOWN_ERROR.
        return DomainError.values().firstOrNull {
            it.name == message
        } ?: DomainError.UNKNOWN_ERROR

    }
}
