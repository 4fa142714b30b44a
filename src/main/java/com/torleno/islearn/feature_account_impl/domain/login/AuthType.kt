package com.torleno.islearn.feature_account_impl.domain.login

/**
 * What the login screen asks for, as the portal's sign-in methods allow.
 */
enum class AuthType {
    LOGIN,
    LOGIN_OR_PHONE,
    PHONE,
    SSO
}
