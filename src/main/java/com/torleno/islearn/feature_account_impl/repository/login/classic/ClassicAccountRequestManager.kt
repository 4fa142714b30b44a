package com.torleno.islearn.feature_account_impl.repository.login.classic

import com.androidnetworking.common.ANResponse
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coreremote.auth.IAccountRequestsManager
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_account_api.domain.account.LogoutReason
import com.torleno.islearn.feature_account_impl.analytics.LogoutAnalyticsLogger
import com.torleno.islearn.feature_account_impl.domain.login.IAuthorizationStorage
import com.torleno.islearn.feature_account_impl.presentation.login.StartError

/**
 * Requests with the login and MD5 password kept at sign-in. A portal that has since turned on
 * two-factor sign-in refuses them (403, X-Login-Error: two_factor_auth_required): the user is then
 * signed out and asked to sign in again with a code.
 */
internal class ClassicAccountRequestManager(
    private val authorizationStorage: IAuthorizationStorage,
    private val userProvider: IUserProvider,
    private val logoutLogger: LogoutAnalyticsLogger,
) : IAccountRequestsManager {

    override fun request(body: (LearnUser) -> ANResponse<Any>): ANResponse<Any> {
        val response = body(userProvider.user)
        val loginError = response.error?.response?.header(LOGIN_ERROR_HEADER)
        if (loginError == TWO_FACTOR_AUTH_REQUIRED) {
            logoutLogger.log(LogoutReason.DomainError(DomainError.TWO_FACTOR_AUTH_REQUIRED))
            authorizationStorage.onError(StartError.TWO_FACTOR_AUTH_REQUIRED)
        }
        return response
    }

    private companion object {
        const val LOGIN_ERROR_HEADER = "X-Login-Error"
        const val TWO_FACTOR_AUTH_REQUIRED = "two_factor_auth_required"
    }
}
