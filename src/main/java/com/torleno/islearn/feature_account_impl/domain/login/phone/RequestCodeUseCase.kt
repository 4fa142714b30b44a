/*
 * Requests a phone code and maps the repository's answer case for case onto RequestCodeResult. On
 * success it stores the attempts count in RefreshCodeAttemptsCountHolder, accepts the terms of use
 * and logs the event, in that order. A repository Error passes through unlogged, while thrown
 * exceptions go through asLoginError.
 */
package com.torleno.islearn.feature_account_impl.domain.login.phone

import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.feature_account_impl.analytics.logRequestCodeByPhoneCompleted
import com.torleno.islearn.feature_account_impl.domain.login.CodeConfirmationSettings
import com.torleno.islearn.feature_account_impl.domain.login.ILoginRepository
import com.torleno.islearn.feature_account_impl.domain.login.RefreshCodeAttemptsCountHolder
import com.torleno.islearn.feature_account_impl.domain.login.asLoginError
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_terms_of_use_api.domain.IAcceptTermsOfUseUseCase
import javax.inject.Inject

/**
 * Asks the portal to send a code to the phone: first from the login screen, then again from the
 * code screen while attempts are left.
 */
class RequestCodeUseCase @Inject constructor(
    private val loginRepository: ILoginRepository,
    private val analyticsLogger: IAnalyticsLogger,
    private val refreshCodeAttemptsCountHolder: RefreshCodeAttemptsCountHolder,
    private val acceptTermsOfUse: IAcceptTermsOfUseUseCase
) {
    suspend operator fun invoke(loginData: PhoneLoginData, captchaToken: String? = null): RequestCodeResult = try {
        when (val result = loginRepository.requestCode(loginData, captchaToken)) {
            is RequestCodeRepoResult.Success -> {
                // Overwritten on every success, so each new request resets the count to what the
                // portal last reported.
                refreshCodeAttemptsCountHolder.attemptsCount = result.settings.attemptsCount
                // Terms are accepted at code request. If this throws, the portal has already
                // answered Success and the holder is set, yet the result becomes Error.
                acceptTermsOfUse()
                analyticsLogger.logRequestCodeByPhoneCompleted()
                RequestCodeResult.Success(result.settings)
            }
            is RequestCodeRepoResult.NeedCaptchaConfirmation -> RequestCodeResult.NeedCaptcha(result.siteKey)
            is RequestCodeRepoResult.Error -> RequestCodeResult.Error(result.error)
            RequestCodeRepoResult.PhoneNotFound -> RequestCodeResult.PhoneNotFound
            RequestCodeRepoResult.UserHasNoPhone -> RequestCodeResult.UserHasNoPhone
            RequestCodeRepoResult.TooManyRequests -> RequestCodeResult.TooManyRequests
        }
    } catch (e: Exception) {
        // Unknown exceptions are logged and become UNKNOWN_ERROR; cancellation is rethrown.
        RequestCodeResult.Error(e.asLoginError(analyticsLogger))
    }
}

/**
 * Same six cases as RequestCodeRepoResult, with NeedCaptcha in place of NeedCaptchaConfirmation.
 */
sealed interface RequestCodeResult {
    data class Success(val settings: CodeConfirmationSettings) : RequestCodeResult
    data class NeedCaptcha(val siteKey: String) : RequestCodeResult
    data class Error(val error: DomainError) : RequestCodeResult
    object PhoneNotFound : RequestCodeResult
    object UserHasNoPhone : RequestCodeResult
    object TooManyRequests : RequestCodeResult
}
