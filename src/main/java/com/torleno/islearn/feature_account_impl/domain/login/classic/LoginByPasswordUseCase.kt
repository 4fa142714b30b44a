/*
 * Runs a password sign-in from the login screen and turns the repository's answer into a
 * LoginByPasswordResult the screen can act on. On success completeLogin applies the user, accepts
 * the terms of use and logs the event. Only then is the main menu opened for the user's portal.
 * captchaToken is null unless the caller passes one, and it goes straight to the repository.
 */
package com.torleno.islearn.feature_account_impl.domain.login.classic

import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.feature_account_api.domain.account.IApplyUserUseCase
import com.torleno.islearn.feature_account_impl.domain.login.CodeConfirmationSettings
import com.torleno.islearn.feature_account_impl.domain.login.asLoginError
import com.torleno.islearn.feature_account_impl.domain.login.completeLogin
import com.torleno.islearn.feature_account_impl.navigation.IAccountNavigator
import com.torleno.islearn.feature_account_impl.repository.UserRepository
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_terms_of_use_api.domain.IAcceptTermsOfUseUseCase
import javax.inject.Inject

/**
 * Signs in with a login or e-mail and a password, then opens the main menu.
 */
class LoginByPasswordUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val applyUser: IApplyUserUseCase,
    private val navigator: IAccountNavigator,
    private val analyticsLogger: IAnalyticsLogger,
    private val acceptTermsOfUse: IAcceptTermsOfUseUseCase
) {
    /**
     * The when has no else, so a new LoginByPasswordRepoResult case stops compilation here until
     * it is mapped.
     */
    suspend operator fun invoke(loginData: PasswordLoginData, captchaToken: String? = null): LoginByPasswordResult =
        try {
            when (val result = userRepository.login(loginData, captchaToken)) {
                is LoginByPasswordRepoResult.Completed -> {
                    completeLogin(result.user, applyUser, analyticsLogger) { acceptTermsOfUse() }
                    // Opened after completeLogin, so the user is already applied when the main
                    // menu appears.
                    navigator.openMainMenu(result.user.accountUrl)
                    LoginByPasswordResult.Completed
                }
                is LoginByPasswordRepoResult.RequireSecurityCode ->
                    LoginByPasswordResult.RequireSecurityCode(result.verificationSettings, result.data)
                is LoginByPasswordRepoResult.NeedCaptchaConfirmation -> LoginByPasswordResult.NeedCaptcha(result.siteKey)
                LoginByPasswordRepoResult.TooManyRequests -> LoginByPasswordResult.TooManyRequests
                LoginByPasswordRepoResult.EmailNotFound -> LoginByPasswordResult.EmailNotFound
                LoginByPasswordRepoResult.PhoneNotFound -> LoginByPasswordResult.PhoneNotFound
            }
        } catch (e: Exception) {
            // A failure in the repository, in completeLogin or in the navigator lands here;
            // asLoginError rethrows cancellation instead of mapping it.
            LoginByPasswordResult.Error(e.asLoginError(analyticsLogger))
        }
}

/**
 * Mirrors LoginByPasswordRepoResult one to one and adds Error; RequireSecurityCode keeps the login
 * data for the code step.
 */
sealed interface LoginByPasswordResult {
    object Completed : LoginByPasswordResult
    data class RequireSecurityCode(val settings: CodeConfirmationSettings, val data: PasswordLoginData) : LoginByPasswordResult
    data class NeedCaptcha(val siteKey: String) : LoginByPasswordResult
    object TooManyRequests : LoginByPasswordResult
    object EmailNotFound : LoginByPasswordResult
    object PhoneNotFound : LoginByPasswordResult
    data class Error(val error: DomainError) : LoginByPasswordResult
}
