/*
 * Outcome of an SSO sign-in: finished, or failed with a DomainError.
 */
package com.torleno.islearn.feature_account_impl.domain.login.sso

import com.torleno.islearn.coredomain.model.consts.DomainError

sealed interface LoginBySSOResult {
    object Completed : LoginBySSOResult
    data class Error(val error: DomainError) : LoginBySSOResult
}
