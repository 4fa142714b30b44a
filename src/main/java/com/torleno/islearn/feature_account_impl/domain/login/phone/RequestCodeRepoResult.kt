/*
 * The repository's answer to a request for a phone code, which RequestCodeUseCase maps case for
 * case onto RequestCodeResult.
 */
package com.torleno.islearn.feature_account_impl.domain.login.phone

import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.feature_account_impl.domain.login.CodeConfirmationSettings

sealed interface RequestCodeRepoResult {
    /**
     * Its settings carry attemptsCount, which is copied into the attempts holder.
     */
    data class Success(val settings: CodeConfirmationSettings) : RequestCodeRepoResult
    data class NeedCaptchaConfirmation(val siteKey: String) : RequestCodeRepoResult
    data class Error(val error: DomainError) : RequestCodeRepoResult
    object PhoneNotFound : RequestCodeRepoResult
    object UserHasNoPhone : RequestCodeRepoResult
    object TooManyRequests : RequestCodeRepoResult
}
