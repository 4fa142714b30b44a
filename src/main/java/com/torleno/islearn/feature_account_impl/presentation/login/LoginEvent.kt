/*
 * Lists the one-shot messages sent from login logic to the screen: per-field errors, general
 * errors, captcha prompts, login prefill, an OIDC intent to launch and focus moves. Because the
 * interface is sealed, a when over LoginEvent can be exhaustive without else.
 */
package com.torleno.islearn.feature_account_impl.presentation.login

import android.content.Intent

import com.torleno.islearn.feature_account_impl.domain.login.phone.PhoneLoginData

internal sealed interface LoginEvent {
    data class LoginError(val message: String) : LoginEvent
    data class PasswordError(val message: String) : LoginEvent
    data class PhoneError(val message: String) : LoginEvent
    data class ShowError(val message: String) : LoginEvent
    /**
     * Carries the typed login and password along with siteKey, so the same attempt can be
     * resubmitted after the captcha.
     */
    data class ShowCaptchaOnLoginByPass(val login: String, val pass: String, val siteKey: String) : LoginEvent
    data class ShowCaptchaOnLoginByPhone(val loginData: PhoneLoginData, val siteKey: String) : LoginEvent
    data class InitLoginField(val login: String) : LoginEvent
    data class OpenOidcAuth(val oidcAuthIntent: Intent) : LoginEvent

    /**
     * Names the target input through FocusField, which also includes NONE.
     */
    data class FocusOnField(val field: FocusField) : LoginEvent

    enum class FocusField {
        NONE, LOGIN, PASSWORD, PHONE_NUMBER
    }
}
