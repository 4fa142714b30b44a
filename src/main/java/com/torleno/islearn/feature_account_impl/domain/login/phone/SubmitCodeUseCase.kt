/*
 * Submits the code sent to the phone for the login data this use case holds, and turns the
 * repository's answer into a SubmitCodeResult. On success the user goes through completeLogin and
 * then the navigation callback. Captcha, a wrong code, no attempts left, an unknown phone and rate
 * limiting each map to their own result, and any exception becomes an Error through asLoginError.
 */
package com.torleno.islearn.feature_account_impl.domain.login.phone

import com.torleno.islearn.feature_account_api.domain.account.IApplyUserUseCase
import com.torleno.islearn.feature_account_impl.domain.login.ILoginRepository
import com.torleno.islearn.feature_account_impl.domain.login.RefreshCodeAttemptsCountHolder
import com.torleno.islearn.feature_account_impl.domain.login.SubmitCodeResult
import com.torleno.islearn.feature_account_impl.domain.login.asLoginError
import com.torleno.islearn.feature_account_impl.domain.login.completeLogin
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger

/**
 * Signs in with the code sent to the phone.
 */
class SubmitCodeUseCase(
    private val loginRepository: ILoginRepository,
    private val applyUserUseCase: IApplyUserUseCase,
    private val navigateToNextSignInFlow: () -> Unit,
    private val analyticsLogger: IAnalyticsLogger,
    private val refreshCodeAttemptsCountHolder: RefreshCodeAttemptsCountHolder,
    private val loginData: PhoneLoginData
) {
    /**
     * Read-only view of the holder's count; this class never writes it.
     */
    val attemptsCount: Int get() = refreshCodeAttemptsCountHolder.attemptsCount

    suspend operator fun invoke(code: String, captchaToken: String? = null): SubmitCodeResult = try {
        when (val result = loginRepository.confirmCode(loginData, code, captchaToken)) {
            is LoginByPhoneRepoResult.Success -> {
                completeLogin(result.user, applyUserUseCase, analyticsLogger)
                // Runs only after completeLogin returns; if completeLogin throws, the catch yields
                // Error and no navigation happens.
                navigateToNextSignInFlow()
                SubmitCodeResult.Completed
            }
            is LoginByPhoneRepoResult.NeedCaptchaConfirmation -> SubmitCodeResult.NeedCaptcha(result.siteKey)
            LoginByPhoneRepoResult.InvalidCode -> SubmitCodeResult.InvalidCode
            LoginByPhoneRepoResult.NoAttemptsLeft -> SubmitCodeResult.NoAttemptsLeft
            // PhoneNotFound maps to the general NotFound result.
            LoginByPhoneRepoResult.PhoneNotFound -> SubmitCodeResult.NotFound
            LoginByPhoneRepoResult.TooManyRequests -> SubmitCodeResult.TooManyRequests
        }
    } catch (e: Exception) {
        SubmitCodeResult.Error(e.asLoginError(analyticsLogger))
    }
}
