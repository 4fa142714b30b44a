/*
 * Drives the login form through one LoginState and one-shot LoginEvents. Each sign-in action
 * checks its input on the spot, then runs its use case inside launchWaiting. Results either switch
 * state.type to a child screen (2FA code, phone code, SSO, reset password), emit an error event
 * for one field or for the whole form, or navigate. When the portal asks for a captcha, the
 * request goes through showRecaptcha with a callback that repeats the same action with the token.
 */
package com.torleno.islearn.feature_account_impl.presentation.login

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.corefeature.error.ErrorStrings
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_account_impl.domain.login.AuthType
import com.torleno.islearn.feature_account_impl.domain.login.LoginSettings
import com.torleno.islearn.feature_account_impl.domain.login.RecoverPasswordUseCase
import com.torleno.islearn.feature_account_impl.domain.login.ShowRecaptchaUseCase
import com.torleno.islearn.feature_account_impl.domain.login.classic.LoginByPasswordResult
import com.torleno.islearn.feature_account_impl.domain.login.classic.LoginByPasswordUseCase
import com.torleno.islearn.feature_account_impl.domain.login.classic.PasswordLoginData
import com.torleno.islearn.feature_account_impl.domain.login.oidc.AppAuthOidcAuthService
import com.torleno.islearn.feature_account_impl.domain.login.oidc.LoginByOidcResult
import com.torleno.islearn.feature_account_impl.domain.login.oidc.LoginByOidcUseCase
import com.torleno.islearn.feature_account_impl.domain.login.oidc.OidcLoginData
import com.torleno.islearn.feature_account_impl.domain.login.phone.PhoneLoginData
import com.torleno.islearn.feature_account_impl.domain.login.phone.RequestCodeResult
import com.torleno.islearn.feature_account_impl.domain.login.phone.RequestCodeUseCase
import com.torleno.islearn.feature_account_impl.domain.login.sso.LoginBySSOResult
import com.torleno.islearn.feature_account_impl.domain.login.sso.LoginBySSOUseCase
import com.torleno.islearn.feature_account_impl.domain.login.sso.SSOSettings
import com.torleno.islearn.feature_account_impl.domain.login.yandexId.LoginByYandexIdData
import com.torleno.islearn.feature_account_impl.domain.login.yandexId.LoginByYandexIdResult
import com.torleno.islearn.feature_account_impl.domain.login.yandexId.LoginByYandexIdResultCodeUseCase
import com.torleno.islearn.feature_account_impl.navigation.IAccountNavigator
import com.torleno.islearn.feature_account_impl.repository.PreviousAuthDataStorage
import com.torleno.islearn.feature_account_impl.repository.ResetPasswordFeatureToggle
import com.torleno.islearn.feature_account_impl.ui.login.ErrorMapper
import com.torleno.islearn.feature_password_reset_api.IResetPasswordFragmentProvider
import com.torleno.islearn.feature_terms_of_use_api.domain.ICheckAcceptanceOfTermsOfUseUseCase
import com.torleno.islearn.feature_terms_of_use_api.domain.ITermsOfUseStringProvider
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The login screen of one portal: password, phone code, SSO, OIDC and Yandex ID sign-in, the
 * captcha the portal may ask for, and the forgotten-password entry.
 */
internal class LoginViewModel @Inject constructor(
    initialState: LoginState,
    private val resetPasswordFragmentProvider: IResetPasswordFragmentProvider,
    private val errorMapper: ErrorMapper,
    private val recoverPassword: RecoverPasswordUseCase,
    private val loginByPassword: LoginByPasswordUseCase,
    private val loginBySSO: LoginBySSOUseCase,
    private val requestCode: RequestCodeUseCase,
    private val navigator: IAccountNavigator,
    private val checkAcceptanceOfTermsOfUse: ICheckAcceptanceOfTermsOfUseUseCase,
    private val termsOfUseStringProvider: ITermsOfUseStringProvider,
    private val resetPasswordFeatureToggle: ResetPasswordFeatureToggle,
    private val oidcAuthService: AppAuthOidcAuthService,
    private val loginByOidc: LoginByOidcUseCase,
    private val errorStrings: ErrorStrings,
    private val loginByYandexIdResultCode: LoginByYandexIdResultCodeUseCase,
    private val authDataStorage: PreviousAuthDataStorage,
    private val showRecaptcha: ShowRecaptchaUseCase
) : SingleStateViewModel<LoginState, LoginEvent>(initialState) {

    /**
     * Read from the current state on each access, so it follows any state that init replaces.
     */
    private val accountUrl get() = CurrentState.accountUrl

    /**
     * Runs once per view model, with the settings the screen was opened with.
     */
    fun init(settings: LoginSettings) {
        // Replaces the whole state and drops anything set before; the copy makes sure the settings
        // are the ones passed in.
        modifyState(LoginState.default(settings).copy(settings = settings))
        event(LoginEvent.InitLoginField(settings.login))
        viewModelScope.launch {
            // The link stays hidden unless the check reports the terms as not yet accepted. This
            // coroutine is not guarded by launchWaiting.
            if (!checkAcceptanceOfTermsOfUse()) {
                modifyState { copy(isTermsOfUseLinkVisible = true, termsOfUseLinkText = termsOfUseStringProvider.getLoginLinkText()) }
            }
        }
    }

    fun onLoginByPassword(login: String, password: String, captchaToken: String? = null) {
        // The checks run in order, so a blank login is reported even when the password is empty
        // too. The password is only checked for emptiness, so a password of spaces is sent as it
        // is.
        when {
            login.isBlank() -> return event(LoginEvent.LoginError(errorStrings.get(DomainError.ACCOUNT_EMAIL_INCORRECT)))
            password.isEmpty() -> return event(LoginEvent.PasswordError(errorStrings.get(DomainError.ACCOUNT_PASSWORD_EMPTY)))
        }
        // Only the login is trimmed: " user@x " goes out as "user@x", while the password keeps
        // every character.
        val loginData = PasswordLoginData(accountUrl, login.trim(), password)
        launchWaiting {
            // Each result has one branch. The captcha branch hands showRecaptcha one callback that
            // emits the captcha event and one that runs this method again with the token, so the
            // checks and the waiting guard apply again.
            when (val result = loginByPassword(loginData, captchaToken)) {
                // NonCancellable lets the save of the portal address and login finish even if
                // viewModelScope is cancelled while it runs.
                LoginByPasswordResult.Completed -> withContext(NonCancellable) { authDataStorage.save(accountUrl, loginData.login) }
                is LoginByPasswordResult.RequireSecurityCode -> modifyState {
                    // Switches to the 2FA code screen and keeps the code settings and login data
                    // that the use case returned, not the local loginData.
                    copy(type = LoginState.Type.CODE_BY_2FA_CONFIRMATION, passwordCodeConfirmationSettings = result.settings, passwordLoginData = result.data)
                }
                is LoginByPasswordResult.NeedCaptcha -> showRecaptcha(
                    result.siteKey, accountUrl,
                    { event(LoginEvent.ShowCaptchaOnLoginByPass(login, password, result.siteKey)) },
                    { token -> onLoginByPassword(login, password, token) }
                )
                LoginByPasswordResult.TooManyRequests -> event(LoginEvent.ShowError(errorMapper.tooManyRequests()))
                LoginByPasswordResult.EmailNotFound -> event(LoginEvent.LoginError(errorMapper.emailNotFound()))
                LoginByPasswordResult.PhoneNotFound -> event(LoginEvent.LoginError(errorMapper.phoneNotFound()))
                is LoginByPasswordResult.Error -> event(
                    if (result.error == DomainError.ACCOUNT_WRONG_PASSWORD) LoginEvent.PasswordError(errorMapper.from(result.error))
                    else LoginEvent.ShowError(errorMapper.from(result.error))
                )
            }.exhaustive
        }
    }

    fun onLoginByPhone(phone: String, captchaToken: String? = null) {
        // Removes only spaces, hyphens and parentheses. For example, "+1 (555) 010-2030" becomes
        // "+15550102030": an optional plus and 11 digits, which PHONE_FORMAT accepts.
        val number = phone.filterNot { it == ' ' || it == '-' || it == '(' || it == ')' }
        // matches needs the whole string to fit, so dots, letters or fewer than 10 digits stop
        // here without a network call.
        if (!PHONE_FORMAT.matches(number)) return event(LoginEvent.PhoneError(errorMapper.invalidPhoneFormat()))
        val loginData = PhoneLoginData(accountUrl, number)
        launchWaiting {
            // The captcha retry callback passes the raw phone, which is cleaned and checked again
            // when this method runs.
            when (val result = requestCode(loginData, captchaToken)) {
                is RequestCodeResult.Success -> modifyState {
                    copy(type = LoginState.Type.CODE_BY_PHONE_CONFIRMATION, phoneCodeConfirmationSettings = result.settings, phoneLoginData = loginData)
                }
                is RequestCodeResult.NeedCaptcha -> showRecaptcha(
                    result.siteKey, accountUrl,
                    { event(LoginEvent.ShowCaptchaOnLoginByPhone(loginData, result.siteKey)) },
                    { token -> onLoginByPhone(phone, token) }
                )
                is RequestCodeResult.Error -> event(LoginEvent.ShowError(errorMapper.from(result.error)))
                // Phone problems go to the phone field; rate limiting goes to the general error
                // display.
                RequestCodeResult.PhoneNotFound -> event(LoginEvent.PhoneError(errorMapper.phoneNotFound()))
                RequestCodeResult.UserHasNoPhone -> event(LoginEvent.PhoneError(errorMapper.userHasNoPhone()))
                RequestCodeResult.TooManyRequests -> event(LoginEvent.ShowError(errorMapper.tooManyRequests()))
            }.exhaustive
        }
    }

    /**
     * Switches between the login and the phone field, where the portal takes both.
     */
    fun onSwitchInputType() {
        // Does nothing for any other auth type.
        if (CurrentState.authType != AuthType.LOGIN_OR_PHONE) return
        modifyState { copy(isPhoneInput = !isPhoneInput) }
        // Focus follows the isPhoneInput value read after the toggle.
        event(LoginEvent.FocusOnField(if (CurrentState.isPhoneInput) LoginEvent.FocusField.PHONE_NUMBER else LoginEvent.FocusField.LOGIN))
    }

    /**
     * The SSO button: the portal's OIDC provider in the browser, else its SSO or Yandex ID page.
     */
    fun onLoginBySSO() {
        // For OIDC, the provider page is fetched under the waiting guard and emitted for the
        // screen to open. YandexId and a null setting both switch to the SSO screen instead.
        when (val sso = CurrentState.ssoSettings) {
            is SSOSettings.OidcSettings -> launchWaiting { event(LoginEvent.OpenOidcAuth(oidcAuthService.getPage(sso))) }
            is SSOSettings.YandexId, null -> modifyState { copy(type = LoginState.Type.SINGLE_SIGN_ON) }
        }
    }

    /**
     * No navigation on success, because LoginBySSOUseCase already opens the main menu.
     */
    fun onSSOLoginResult(result: String?) = launchWaiting {
        when (val loginResult = loginBySSO(result, accountUrl)) {
            LoginBySSOResult.Completed -> Unit
            is LoginBySSOResult.Error -> onSignInError(loginResult.error)
        }.exhaustive
    }

    fun onLoginByOidcResult(intent: Intent) = launchWaiting {
        when (val result = loginByOidc(OidcLoginData(intent))) {
            // On success this method opens the main menu for the state's accountUrl.
            LoginByOidcResult.Completed -> navigator.openMainMenu(accountUrl)
            is LoginByOidcResult.Error -> onSignInError(result.error)
        }.exhaustive
    }

    fun onLoginByYandexIdCompleted(resultCode: String) = launchWaiting {
        // Returns to the LOGIN type before the request, so the form stays on login whatever the
        // outcome.
        modifyState { copy(type = LoginState.Type.LOGIN) }
        when (val result = loginByYandexIdResultCode(LoginByYandexIdData(resultCode, accountUrl))) {
            // The Yandex ID use case does not navigate, so this method does.
            LoginByYandexIdResult.Completed -> navigator.openMainMenu(accountUrl)
            is LoginByYandexIdResult.Error -> onSignInError(result.error)
        }.exhaustive
    }

    /**
     * Any Yandex ID failure that the screen reports is shown as a server connection error, and the
     * form returns to login.
     */
    fun onYandexIdLoginError() = onSignInError(DomainError.SERVER_CONNECTION_ERROR)

    /**
     * Portals that reset passwords in the app show the reset screen here, others their own page.
     */
    fun onRecoverPassword() {
        if (resetPasswordFeatureToggle.isEnabled(accountUrl)) {
            modifyState { copy(type = LoginState.Type.RESET_PASSWORD) }
        } else {
            recoverPassword(accountUrl)
        }
    }

    /**
     * Asks the provider for a fragment bound to the current portal and the given login.
     */
    fun getResetPasswordFragment(login: String): Fragment = resetPasswordFragmentProvider.get(accountUrl, login)

    /**
     * A code, SSO or reset screen opened over the login form was closed.
     */
    fun onChildScreenClosed() = modifyState { copy(type = LoginState.Type.LOGIN) }

    fun onOpenTermsOfUse() = navigator.openTermsOfUse(accountUrl)

    fun back() = navigator.back()

    /**
     * Shared failure path: it always leaves any child screen for the login form before showing the
     * message.
     */
    private fun onSignInError(error: DomainError) {
        modifyState { copy(type = LoginState.Type.LOGIN) }
        event(LoginEvent.ShowError(errorMapper.from(error)))
    }

    /**
     * Ignores the call while another block is running, so a double tap launches only one request.
     * The flag is cleared in finally, whether the block returns, throws or is cancelled.
     */
    private fun launchWaiting(block: suspend () -> Unit) {
        if (CurrentState.isWaiting) return
        modifyState { copy(isWaiting = true) }
        viewModelScope.launch {
            try {
                block()
            } finally {
                modifyState { copy(isWaiting = false) }
            }
        }
    }

    private companion object {
        /**
         * An optional leading plus, then 10 to 15 digits and nothing else.
         */
        val PHONE_FORMAT = Regex("\\+?\\d{10,15}")
    }
}
