/*
 * One-off captcha requests to the second-factor screen; the submit variant carries the typed code
 * so it can be sent again.
 */
package com.torleno.islearn.feature_account_impl.presentation.login.twoFactor

sealed interface TwoFactorCodeConfirmationEvents {
    data class ShowCaptchaBeforeSubmit(val siteKey: String, val code: String) : TwoFactorCodeConfirmationEvents
    data class ShowCaptchaBeforeResend(val siteKey: String) : TwoFactorCodeConfirmationEvents
}
