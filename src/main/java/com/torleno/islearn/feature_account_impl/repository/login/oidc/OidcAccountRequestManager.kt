/*
 * Wraps each authenticated request of an OIDC sign-in. It runs the request with the current user
 * and converts any error into an exception. An auth error for a failed token refresh is logged and
 * ends the session through IAuthorizationStorage.onError.
 */
package com.torleno.islearn.feature_account_impl.repository.login.oidc

import com.androidnetworking.common.ANResponse
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.LearnAuthException
import com.torleno.islearn.coreremote.auth.IAccountRequestsManager
import com.torleno.islearn.coreremote.exceptions.toException
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_account_api.domain.account.LogoutReason
import com.torleno.islearn.feature_account_impl.analytics.LogoutAnalyticsLogger
import com.torleno.islearn.feature_account_impl.domain.login.IAuthorizationStorage
import com.torleno.islearn.feature_account_impl.presentation.login.StartError
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger

/**
 * Requests with the portal's access token from the OIDC sign-in. The token is not renewed: once
 * the portal refuses it, the user is signed out to sign in again.
 */
internal class OidcAccountRequestManager(
    private val authorizationStorage: IAuthorizationStorage,
    private val analyticsLogger: IAnalyticsLogger,
    private val userProvider: IUserProvider,
    private val logoutLogger: LogoutAnalyticsLogger,
) : IAccountRequestsManager {

    /**
     * The response is returned exactly as it came, whether or not the session was ended.
     */
    override fun request(body: (LearnUser) -> ANResponse<Any>): ANResponse<Any> {
        val response = body(userProvider.user)
        // An error whose errorCode is 0 is dropped before conversion, so it can never end the
        // session below.
        val exception = response.error?.takeIf { it.errorCode != 0 }?.toException()
        if (exception is LearnAuthException && exception.error == DomainError.FAILED_TO_REFRESH_ACCESS_TOKEN) {
            analyticsLogger.log(exception)
            logoutLogger.log(LogoutReason.DomainError(DomainError.FAILED_TO_REFRESH_ACCESS_TOKEN))
            // Passes StartError.NO_ERROR here, whereas the two-factor case in
            // ClassicAccountRequestManager passes a specific StartError.
            authorizationStorage.onError(StartError.NO_ERROR)
        }
        return response
    }
}
