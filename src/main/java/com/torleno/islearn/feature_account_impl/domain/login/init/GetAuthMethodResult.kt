/*
 * Outcome of looking up the auth method: a method with a phone-login flag, an invalid API version
 * with the versions on offer, or a domain error.
 */
package com.torleno.islearn.feature_account_impl.domain.login.init

import com.torleno.islearn.coredomain.model.consts.DomainError

sealed class GetAuthMethodResult {

    class Success(
        val type: AuthMethodType,
        val isAuthByPhoneEnabled: Boolean,
    ): GetAuthMethodResult()

    class InvalidApiVersion(val availableVersions: String): GetAuthMethodResult()

    class Error(val error: DomainError): GetAuthMethodResult()
}
