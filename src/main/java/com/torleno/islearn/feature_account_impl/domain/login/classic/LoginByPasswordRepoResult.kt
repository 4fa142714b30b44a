/*
 * What UserRepository.login answers to a password sign-in, which LoginByPasswordUseCase maps case
 * by case and HiddenLoginByPasswordUseCase reduces to signed in, code needed or CANT_LOGIN.
 */
package com.torleno.islearn.feature_account_impl.domain.login.classic

import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_account_impl.domain.login.CodeConfirmationSettings

sealed interface LoginByPasswordRepoResult {
    data class Completed(val user: LearnUser) : LoginByPasswordRepoResult
    /**
     * Carries the login data on with the code settings.
     */
    data class RequireSecurityCode(
        val verificationSettings: CodeConfirmationSettings,
        val data: PasswordLoginData
    ) : LoginByPasswordRepoResult
    data class NeedCaptchaConfirmation(val siteKey: String) : LoginByPasswordRepoResult
    object TooManyRequests : LoginByPasswordRepoResult
    object EmailNotFound : LoginByPasswordRepoResult
    object PhoneNotFound : LoginByPasswordRepoResult
}
