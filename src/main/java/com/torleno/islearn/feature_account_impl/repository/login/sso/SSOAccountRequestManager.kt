/*
 * Runs each request with a user whose SSO access token is refreshed first once a quarter of its
 * lifetime has passed since the last stored refresh. provideUser holds one lock across the age
 * check, the SSOApi call, the update through IAuthorizationStorage and the write of the new
 * refresh time. A request that waited on the lock therefore sees the new time and skips a second
 * refresh.
 */
package com.torleno.islearn.feature_account_impl.repository.login.sso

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
import com.torleno.islearn.feature_account_impl.analytics.LogoutAnalyticsLogger
import com.torleno.islearn.feature_account_impl.analytics.logRefreshSSOTokenError
import com.torleno.islearn.feature_account_impl.domain.login.IAuthorizationStorage
import com.torleno.islearn.feature_account_impl.storage.IAccountPreferences
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Requests with the SSO sign-in's access token, renewed once a quarter of its lifetime has
 * passed. A refresh the portal refuses signs the user out.
 */
internal class SSOAccountRequestManager(
    private val preferences: IAccountPreferences,
    private val authorizationStorage: IAuthorizationStorage,
    private val dateProvider: IDateProvider,
    private val api: SSOApi,
    private val analyticsLogger: IAnalyticsLogger,
    private val userProvider: IUserProvider,
    private val logoutLogger: LogoutAnalyticsLogger,
) : IAccountRequestsManager {

    /**
     * Serializes provideUser across threads; SSOApi blocks, so the lock stays held during the
     * network call.
     */
    private val refreshLock = ReentrantLock()

    override fun request(body: (LearnUser) -> ANResponse<Any>): ANResponse<Any> = body(provideUser())

    private fun provideUser(): LearnUser = refreshLock.withLock {
        val user = userProvider.user
        // Any authorization other than SSO throws UNKNOWN_ERROR before the request body runs;
        // withLock still releases the lock.
        val auth = user.authorization.ssoOrNull() ?: throw DomainException(DomainError.UNKNOWN_ERROR)
        val passed = dateProvider.currentDateInSec - preferences.ssoLastRefreshTimeInSec
        // Example: a 3600-second token is refreshed once passed reaches 900 seconds; at 600 the
        // current user is returned unchanged.
        if (passed < auth.tokenLifeTimeInSec * MIN_DURATION_PART_TO_REFRESH) return user
        try {
            val tokens = api.refreshToken(user, auth.refreshToken)
            val newUser = authorizationStorage.onUpdate(
                LearnAccountAuthorization.SingleSignOn(tokens.accessToken, tokens.refreshToken, tokens.durationInSec)
            )
            // The time is written only after onUpdate succeeds, so a failed update leaves the old
            // time and the next request tries again.
            preferences.ssoLastRefreshTimeInSec = dateProvider.currentDateInSec
            newUser
        } catch (e: LearnAuthException) {
            analyticsLogger.log(e)
            analyticsLogger.logRefreshSSOTokenError()
            logoutLogger.log(LogoutReason.DomainError(DomainError.FAILED_TO_REFRESH_ACCESS_TOKEN))
            throw DomainException(DomainError.FAILED_TO_REFRESH_ACCESS_TOKEN)
        } catch (e: Exception) {
            analyticsLogger.log(e)
            user
        }
    }

    private companion object {
        const val MIN_DURATION_PART_TO_REFRESH = .25f
    }
}
