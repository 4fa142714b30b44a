/*
 * Runs each account request with a user whose token authorization is fresh enough, refreshing the
 * access token through the gateway first when needed. request calls provideUserForRequest, which
 * checks refresh-token expiry, compares the time since the last refresh with a quarter of the
 * access-token lifetime, and on refresh stores the new authorization and refresh time. When the
 * user provider reports that confirmation is required, it also confirms the new refresh token. The
 * two blocking failures come back as Error results, which request turns into DomainException.
 * Every other refresh error is logged, and the request goes on with the old user.
 */
package com.torleno.islearn.feature_account_impl.repository.login.tokenAuth

import com.androidnetworking.common.ANResponse
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coredomain.model.exceptions.LearnAuthException
import com.torleno.islearn.coreremote.auth.IAccountRequestsManager
import com.torleno.islearn.coreutils.time.IDateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_account_api.domain.account.LogoutReason
import com.torleno.islearn.feature_account_impl.analytics.logInvalidateRefreshTokenError
import com.torleno.islearn.feature_account_impl.analytics.logRefreshTokenError
import com.torleno.islearn.feature_account_impl.analytics.LogoutAnalyticsLogger
import com.torleno.islearn.feature_account_impl.domain.login.IAuthorizationStorage
import com.torleno.islearn.feature_account_impl.storage.IAccountPreferences
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class TokenAuthRequestManager(
    private val preferences: IAccountPreferences,
    private val authorizationStorage: IAuthorizationStorage,
    private val dateProvider: IDateProvider,
    private val gateway: ITokenAuthGateway,
    private val userProvider: IUserProvider,
    private val analyticsLogger: IAnalyticsLogger,
    private val logoutLogger: LogoutAnalyticsLogger,
) : IAccountRequestsManager {

    companion object {
        /**
         * This is the fraction of the access-token lifetime after which a refresh happens: with
         * accessTokenExpiresIn 3600, the token is refreshed once more than 900 seconds have passed
         * since the last refresh.
         */
        private const val MIN_DURATION_PART_TO_REFRESH = .25f
    }

    /**
     * This lock makes the check-and-refresh one step, so a thread waiting here reads the refresh
     * time stored by the thread before it and treats the access token as current.
     */
    private val refreshLock = ReentrantLock()

    /**
     * body runs after the user is resolved and outside the lock, and its response is returned
     * unchanged. Each Error result becomes a DomainException carrying the matching DomainError.
     */
    override fun request(body: (LearnUser) -> ANResponse<Any>): ANResponse<Any> {
        when (
            val result = provideUserForRequest()
        ) {
            is ProvideUserResult.Success -> {
                return body(result.user)
            }
            ProvideUserResult.Error.FAILED_TO_REFRESH_ACCESS_TOKEN -> throw DomainException(
                DomainError.FAILED_TO_REFRESH_ACCESS_TOKEN
            )
            ProvideUserResult.Error.REFRESH_TOKEN_EXPIRED -> throw DomainException(
                DomainError.REFRESH_TOKEN_EXPIRED
            )
        }
    }

    /**
     * The whole body runs under both the instance monitor and refreshLock, so only one thread
     * reads or updates the stored token data at a time.
     */
    @Synchronized
    private fun provideUserForRequest(): ProvideUserResult {
        refreshLock.withLock {
            // This is checked before any token data is read. When the token has expired, a logout
            // reason is logged and no gateway call is made.
            if (isRefreshTokenExpired()) {
                logoutLogger.log(LogoutReason.DomainError(DomainError.REFRESH_TOKEN_EXPIRED))
                return ProvideUserResult.Error.REFRESH_TOKEN_EXPIRED
            }
            val user = userProvider.user
            // Only token authorization is handled here; a user with any other authorization fails
            // with UNKNOWN_ERROR.
            val authData = user.authorization.tokenAuthOrNull() ?: throw DomainException(DomainError.UNKNOWN_ERROR)
            if (!isAccessTokenActual(authData)) {
                when (
                    val result = gateway.refreshToken(user, authData.refreshToken)
                ) {
                    is RefreshTokenResult.Success -> {
                        // The returned user carries the new tokens; hasPassword is copied from the
                        // old authorization.
                        val authUser = authorizationStorage.onUpdate(
                            result.data.asAuthorization(authData.hasPassword)
                        )
                        // Saving this time restarts the clock that both isAccessTokenActual and
                        // isRefreshTokenExpired measure from.
                        preferences.tokenAuth.lastRefreshTimeInSec = dateProvider.currentDateInSec
                        if (user.features.isTokenRefreshConfirmationRequired) {
                            // confirmRefreshToken yields Success in both branches, so its result
                            // is discarded and authUser is returned either way.
                            confirmRefreshToken(authUser, result, authData)
                        }
                        return ProvideUserResult.Success(authUser)
                    }
                    is RefreshTokenResult.Error -> {
                        // The portal's refusal comes as the auth error of its X-Login-Error header.
                        val ex = result.ex.let { if (it is LearnAuthException) DomainException(it.error, it) else it }
                        // LearnAuthException has just been wrapped into DomainException, so it
                        // takes the first branch too.
                        when (ex) {
                            is DomainException -> {
                                analyticsLogger.log(ex)
                                // Only FAILED_TO_REFRESH_ACCESS_TOKEN stops the request and logs a
                                // logout. Any other domain error lets it go on with the old user
                                // and its current access token.
                                when (ex.error) {
                                    DomainError.FAILED_TO_REFRESH_ACCESS_TOKEN -> {
                                        analyticsLogger.logRefreshTokenError()
                                        logoutLogger.log(
                                            LogoutReason.DomainError(DomainError.FAILED_TO_REFRESH_ACCESS_TOKEN)
                                        )
                                        return ProvideUserResult.Error.FAILED_TO_REFRESH_ACCESS_TOKEN
                                    }
                                    else -> return ProvideUserResult.Success(user)
                                }
                            }
                            else -> {
                                // Any other throwable is only logged, and the request proceeds
                                // with the unchanged user.
                                analyticsLogger.log(ex)
                                return ProvideUserResult.Success(user)
                            }
                        }
                    }
                }
            }
            // This is reached when the access token is still inside its refresh window.
            return ProvideUserResult.Success(user)
        }
    }

    /**
     * Sends the old and new refresh tokens to the gateway; an error is reported to analytics only.
     */
    private fun confirmRefreshToken(
        user: LearnUser,
        refreshResult: RefreshTokenResult.Success,
        authData: LearnAccountAuthorization.TokenAuth,
    ): ProvideUserResult {
        return when (
            val confirmResult = gateway.confirmRefreshToken(
                user = user,
                obsoleteToken = authData.refreshToken,
                actualToken = refreshResult.data.refreshToken
            )
        ) {
            ConfirmRefreshTokenResult.Success -> ProvideUserResult.Success(user)
            is ConfirmRefreshTokenResult.Error -> {
                analyticsLogger.logInvalidateRefreshTokenError(confirmResult)
                ProvideUserResult.Success(user)
            }
        }
    }

    /**
     * Example: with the last refresh at 1000 and a lifetime of 3600, at time 1800 the gap of 800
     * is below 900, so the token counts as actual. At time 1901 the gap of 901 is not below 900,
     * so a refresh happens.
     */
    private fun isAccessTokenActual(auth: LearnAccountAuthorization.TokenAuth): Boolean {
        return dateProvider.currentDateInSec - preferences.tokenAuth.lastRefreshTimeInSec <
            auth.accessTokenExpiresIn * MIN_DURATION_PART_TO_REFRESH
    }

    private fun isRefreshTokenExpired(): Boolean {
        // A stored lifetime of 0 is read as no limit, so the refresh token never counts as
        // expired.
        if (preferences.tokenAuth.refreshTokenExpiresIn == 0L) return false
        // Example: with a lifetime of 86400 and the last refresh at 1000, the token is expired
        // once the current time exceeds 87400.
        return dateProvider.currentDateInSec - preferences.tokenAuth.lastRefreshTimeInSec >
            preferences.tokenAuth.refreshTokenExpiresIn
    }

    /**
     * A missing refresh-token lifetime becomes 0, the value isRefreshTokenExpired treats as no
     * limit.
     */
    private fun TokenAuthTokensJson.asAuthorization(hasPassword: Boolean): LearnAccountAuthorization.TokenAuth {
        return LearnAccountAuthorization.TokenAuth(
            accessToken,
            refreshToken,
            accessTokenExpiresIn,
            refreshTokenExpiresIn ?: 0L,
            hasPassword
        )
    }

    /**
     * Success carries the user to hand to the request body. Each Error value maps to the
     * DomainError of the same name in request.
     */
    private sealed interface ProvideUserResult {
        data class Success(val user: LearnUser) : ProvideUserResult
        enum class Error : ProvideUserResult {
            FAILED_TO_REFRESH_ACCESS_TOKEN,
            REFRESH_TOKEN_EXPIRED,
        }
    }
}
