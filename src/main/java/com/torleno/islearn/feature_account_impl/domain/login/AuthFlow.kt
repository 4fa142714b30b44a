package com.torleno.islearn.feature_account_impl.domain.login

/**
 * How the build signs in: the user types the portal address (CLASSIC), or the address is built in
 * and the app signs in with a password or through the portal's SSO page.
 */
enum class AuthFlow {
    CLASSIC,
    CLASSIC_WITH_PREDEFINED_URL,
    SSO_WITH_PREDEFINED_URL
}
