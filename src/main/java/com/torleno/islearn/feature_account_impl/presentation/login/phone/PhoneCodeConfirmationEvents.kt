/*
 * One-off captcha requests to the phone code screen; the submit variant also carries the typed
 * code so it can be sent again.
 */
package com.torleno.islearn.feature_account_impl.presentation.login.phone

sealed interface PhoneCodeConfirmationEvents {
    data class ShowCaptchaBeforeSubmitCode(val siteKey: String, val code: String) : PhoneCodeConfirmationEvents
    data class ShowCaptchaBeforeRequestCode(val siteKey: String) : PhoneCodeConfirmationEvents
}
