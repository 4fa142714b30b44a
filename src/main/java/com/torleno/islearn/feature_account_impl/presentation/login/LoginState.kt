/*
 * Holds one immutable snapshot of a login screen: the current step, the auth type, phone and
 * password input data with their code confirmation settings, SSO details, and flags for waiting
 * and the terms-of-use link. The companion builds the starting state from a LoginSettings, and the
 * no-argument variant supplies blank settings.
 */
package com.torleno.islearn.feature_account_impl.presentation.login

import com.torleno.islearn.feature_account_impl.domain.login.AuthType
import com.torleno.islearn.feature_account_impl.domain.login.CodeConfirmationSettings
import com.torleno.islearn.feature_account_impl.domain.login.LoginSettings
import com.torleno.islearn.feature_account_impl.domain.login.classic.PasswordLoginData
import com.torleno.islearn.feature_account_impl.domain.login.phone.PhoneLoginData
import com.torleno.islearn.feature_account_impl.domain.login.sso.SSOSettings

data class LoginState(
    val type: Type,
    val authType: AuthType,
    val isPhoneInput: Boolean,
    val isLoginBySSOAvailable: Boolean,
    val phoneCodeConfirmationSettings: CodeConfirmationSettings,
    val phoneLoginData: PhoneLoginData,
    val passwordCodeConfirmationSettings: CodeConfirmationSettings,
    val passwordLoginData: PasswordLoginData,
    val ssoUrl: String,
    val isWaiting: Boolean,
    val accountUrl: String,
    val login: String,
    val isTermsOfUseLinkVisible: Boolean,
    val termsOfUseLinkText: String?,
    val ssoSettings: SSOSettings?,
    val settings: LoginSettings?
) {

    /**
     * Step of the flow the screen is on; both default builders start at LOGIN.
     */
    enum class Type {
        LOGIN, CODE_BY_PHONE_CONFIRMATION, CODE_BY_2FA_CONFIRMATION, SINGLE_SIGN_ON, RESET_PASSWORD
    }

    companion object {
        fun default(): LoginState {
            // Placeholder settings of empty strings, AuthType.LOGIN, false and nulls give a LOGIN
            // state with text input and an empty ssoUrl.
            return default(LoginSettings("", "", AuthType.LOGIN, null, false, null))
        }

        fun default(settings: LoginSettings): LoginState {
            // Sub-states start from their own defaults, a null ssoUrl becomes an empty string, and
            // waiting and the terms-of-use link start off.
            return LoginState(
                type = Type.LOGIN,
                authType = settings.authType,
                isPhoneInput = when (settings.authType) {
                    // Phone input is on only for AuthType.PHONE; the when has no else, so a new
                    // AuthType constant must be added here.
                    AuthType.LOGIN,
                    AuthType.LOGIN_OR_PHONE,
                    AuthType.SSO -> false
                    AuthType.PHONE -> true
                },
                isLoginBySSOAvailable = settings.isSsoAvailable,
                phoneCodeConfirmationSettings = CodeConfirmationSettings.default(),
                phoneLoginData = PhoneLoginData.default(),
                passwordCodeConfirmationSettings = CodeConfirmationSettings.default(),
                passwordLoginData = PasswordLoginData.default(),
                ssoUrl = settings.ssoUrl ?: "",
                isWaiting = false,
                accountUrl = settings.accountUrl,
                login = settings.login,
                isTermsOfUseLinkVisible = false,
                termsOfUseLinkText = null,
                ssoSettings = settings.ssoSettings,
                settings = null
            )
        }
    }
}
