/*
 * Answers the repository gives to a code resend request: new code settings, an immediate sign-in
 * with the user, a captcha site key, or an unspecified failure.
 */
package com.torleno.islearn.feature_account_impl.domain.login.twoFactor

import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_account_impl.domain.login.CodeConfirmationSettings

sealed interface ResendCodeRepoResult {
    data class ResendCompleted(val settings: CodeConfirmationSettings) : ResendCodeRepoResult
    data class LoginCompleted(val user: LearnUser) : ResendCodeRepoResult
    data class NeedCaptchaConfirmation(val siteKey: String) : ResendCodeRepoResult
    object UnknownError : ResendCodeRepoResult
}
