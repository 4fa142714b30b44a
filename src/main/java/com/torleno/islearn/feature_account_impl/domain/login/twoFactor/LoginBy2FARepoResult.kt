/*
 * Outcomes the login repository reports when a second-factor code is confirmed. Only Completed
 * carries a user, and only NeedCaptchaConfirmation carries a captcha site key.
 */
package com.torleno.islearn.feature_account_impl.domain.login.twoFactor

import com.torleno.islearn.feature_account_api.domain.account.LearnUser

sealed interface LoginBy2FARepoResult {
    data class Completed(val user: LearnUser) : LoginBy2FARepoResult
    data class NeedCaptchaConfirmation(val siteKey: String) : LoginBy2FARepoResult
    object InvalidCode : LoginBy2FARepoResult
    object EmailNotFound : LoginBy2FARepoResult
    object PhoneNotFound : LoginBy2FARepoResult
    object NoAttemptsLeft : LoginBy2FARepoResult
    object TooManyRequests : LoginBy2FARepoResult
}
