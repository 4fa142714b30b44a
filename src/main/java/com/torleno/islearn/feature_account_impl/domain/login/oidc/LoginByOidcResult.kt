/*
 * The end of an OIDC sign-in: completed, or the DomainError it failed with.
 */
package com.torleno.islearn.feature_account_impl.domain.login.oidc

import com.torleno.islearn.coredomain.model.consts.DomainError

sealed interface LoginByOidcResult {
    object Completed : LoginByOidcResult
    data class Error(val error: DomainError) : LoginByOidcResult
}
