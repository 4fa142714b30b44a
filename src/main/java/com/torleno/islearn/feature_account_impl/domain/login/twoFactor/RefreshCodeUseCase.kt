/*
 * Asks the repository to resend the second-factor code for the stored password login data and maps
 * the answer to a RefreshCodeResult. A successful resend records the new attempts count in the
 * holder; SubmitCodeUseCase's attemptsCount reads that count when both use cases get the same
 * holder. A portal that signs the user in straight away goes through completeLogin and then the
 * main menu. Captcha requests pass their site key on, and both the repository's UnknownError and
 * any thrown exception become Error.
 */
package com.torleno.islearn.feature_account_impl.domain.login.twoFactor

import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.feature_account_api.domain.account.IApplyUserUseCase
import com.torleno.islearn.feature_account_impl.domain.login.CodeConfirmationSettings
import com.torleno.islearn.feature_account_impl.domain.login.ILoginRepository
import com.torleno.islearn.feature_account_impl.domain.login.RefreshCodeAttemptsCountHolder
import com.torleno.islearn.feature_account_impl.domain.login.asLoginError
import com.torleno.islearn.feature_account_impl.domain.login.classic.PasswordLoginData
import com.torleno.islearn.feature_account_impl.domain.login.completeLogin
import com.torleno.islearn.feature_account_impl.navigation.IAccountNavigator
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger

/**
 * Has another second-factor code sent by signing in again with the password. A portal that no
 * longer asks for a code signs the user in there and then.
 */
class RefreshCodeUseCase(
    private val applyUserUseCase: IApplyUserUseCase,
    private val loginRepository: ILoginRepository,
    private val navigator: IAccountNavigator,
    private val analyticsLogger: IAnalyticsLogger,
    private val refreshCodeAttemptsCountHolder: RefreshCodeAttemptsCountHolder,
    private val loginData: PasswordLoginData
) {
    suspend operator fun invoke(captchaToken: String? = null): RefreshCodeResult = try {
        when (val result = loginRepository.resendCode(loginData, captchaToken)) {
            is ResendCodeRepoResult.ResendCompleted -> {
                // Overwrites the previous count rather than adding to it, so the holder reflects
                // the latest settings the portal sent.
                refreshCodeAttemptsCountHolder.attemptsCount = result.settings.attemptsCount
                RefreshCodeResult.Success(result.settings)
            }
            is ResendCodeRepoResult.LoginCompleted -> {
                completeLogin(result.user, applyUserUseCase, analyticsLogger)
                // Opens the menu for the address on the returned user.
                navigator.openMainMenu(result.user.accountUrl)
                RefreshCodeResult.LoginCompleted
            }
            is ResendCodeRepoResult.NeedCaptchaConfirmation -> RefreshCodeResult.NeedCaptcha(result.siteKey)
            ResendCodeRepoResult.UnknownError -> RefreshCodeResult.Error(DomainError.UNKNOWN_ERROR)
        }
    } catch (e: Exception) {
        RefreshCodeResult.Error(e.asLoginError(analyticsLogger))
    }
}

/**
 * The result that callers of RefreshCodeUseCase receive; Success carries the new code settings.
 */
sealed interface RefreshCodeResult {
    data class Success(val settings: CodeConfirmationSettings) : RefreshCodeResult
    object LoginCompleted : RefreshCodeResult
    data class NeedCaptcha(val siteKey: String) : RefreshCodeResult
    data class Error(val error: DomainError) : RefreshCodeResult
}
