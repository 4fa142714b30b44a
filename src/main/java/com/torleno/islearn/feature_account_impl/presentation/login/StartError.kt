/*
 * Two start results: no error, or two-factor authentication required.
 */
package com.torleno.islearn.feature_account_impl.presentation.login

enum class StartError {
    NO_ERROR, TWO_FACTOR_AUTH_REQUIRED
}
