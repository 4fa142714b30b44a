/*
 * Confirms the second-factor code together with the password login data and maps
 * LoginBy2FARepoResult to the shared SubmitCodeResult. On Completed the user goes through
 * completeLogin, and the navigator then opens the main menu for the user's own portal address.
 * Every other repository answer maps to one result, and any exception becomes Error through
 * asLoginError.
 */
package com.torleno.islearn.feature_account_impl.domain.login.twoFactor

import com.torleno.islearn.feature_account_api.domain.account.IApplyUserUseCase
import com.torleno.islearn.feature_account_impl.domain.login.ILoginRepository
import com.torleno.islearn.feature_account_impl.domain.login.RefreshCodeAttemptsCountHolder
import com.torleno.islearn.feature_account_impl.domain.login.SubmitCodeResult
import com.torleno.islearn.feature_account_impl.domain.login.asLoginError
import com.torleno.islearn.feature_account_impl.domain.login.classic.PasswordLoginData
import com.torleno.islearn.feature_account_impl.domain.login.completeLogin
import com.torleno.islearn.feature_account_impl.navigation.IAccountNavigator
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger

/**
 * Signs in with the password and the second factor's code, then opens the main menu.
 */
class SubmitCodeUseCase(
    private val loginRepository: ILoginRepository,
    private val applyUserUseCase: IApplyUserUseCase,
    private val navigateToNextSignInFlow: IAccountNavigator,
    private val analyticsLogger: IAnalyticsLogger,
    private val refreshCodeAttemptsCountHolder: RefreshCodeAttemptsCountHolder,
    private val loginData: PasswordLoginData
) {
    /**
     * Read-only view of the holder's count, which RefreshCodeUseCase sets after each resend when
     * it shares the holder.
     */
    val attemptsCount: Int get() = refreshCodeAttemptsCountHolder.attemptsCount

    suspend operator fun invoke(code: String, captchaToken: String? = null): SubmitCodeResult = try {
        when (val result = loginRepository.confirmCode(loginData, code, captchaToken)) {
            is LoginBy2FARepoResult.Completed -> {
                completeLogin(result.user, applyUserUseCase, analyticsLogger)
                // Runs only if completeLogin returned without throwing; an exception there yields
                // Error instead.
                navigateToNextSignInFlow.openMainMenu(result.user.accountUrl)
                SubmitCodeResult.Completed
            }
            is LoginBy2FARepoResult.NeedCaptchaConfirmation -> SubmitCodeResult.NeedCaptcha(result.siteKey)
            LoginBy2FARepoResult.InvalidCode -> SubmitCodeResult.InvalidCode
            LoginBy2FARepoResult.NoAttemptsLeft -> SubmitCodeResult.NoAttemptsLeft
            // Email and phone misses both become NotFound, so callers cannot tell them apart.
            LoginBy2FARepoResult.EmailNotFound, LoginBy2FARepoResult.PhoneNotFound -> SubmitCodeResult.NotFound
            LoginBy2FARepoResult.TooManyRequests -> SubmitCodeResult.TooManyRequests
        }
    } catch (e: Exception) {
        SubmitCodeResult.Error(e.asLoginError(analyticsLogger))
    }
}
