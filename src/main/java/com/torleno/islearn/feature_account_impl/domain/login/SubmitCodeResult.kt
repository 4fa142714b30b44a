package com.torleno.islearn.feature_account_impl.domain.login

import com.torleno.islearn.coredomain.model.consts.DomainError

/**
 * The end of sending a one-time code, by phone or as the second factor.
 */
sealed interface SubmitCodeResult {
    object Completed : SubmitCodeResult
    data class NeedCaptcha(val siteKey: String) : SubmitCodeResult
    object InvalidCode : SubmitCodeResult
    object NoAttemptsLeft : SubmitCodeResult
    object NotFound : SubmitCodeResult
    object TooManyRequests : SubmitCodeResult
    data class Error(val error: DomainError) : SubmitCodeResult
}
