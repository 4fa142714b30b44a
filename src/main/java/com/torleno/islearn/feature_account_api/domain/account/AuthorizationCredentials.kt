/*
 * Lists the two kinds of credentials an account may authorize with.
 */
package com.torleno.islearn.feature_account_api.domain.account

enum class AuthorizationCredentials {
    LOGIN_OR_EMAIL_AND_PASSWORD,
    LOGIN_AND_PASSWORD
}
