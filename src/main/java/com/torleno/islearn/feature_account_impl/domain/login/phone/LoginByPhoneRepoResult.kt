/*
 * The repository's answer to a phone-code sign-in: the user on success, a captcha site key, or
 * which check stopped it.
 */
package com.torleno.islearn.feature_account_impl.domain.login.phone

import com.torleno.islearn.feature_account_api.domain.account.LearnUser

sealed interface LoginByPhoneRepoResult {
    data class Success(val user: LearnUser) : LoginByPhoneRepoResult
    data class NeedCaptchaConfirmation(val siteKey: String) : LoginByPhoneRepoResult
    object PhoneNotFound : LoginByPhoneRepoResult
    object TooManyRequests : LoginByPhoneRepoResult
    object InvalidCode : LoginByPhoneRepoResult
    object NoAttemptsLeft : LoginByPhoneRepoResult
}
