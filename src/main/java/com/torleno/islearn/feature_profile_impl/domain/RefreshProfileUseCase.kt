/*
 * Refreshes the profile and then, when gamification or certificates are enabled, the user's
 * achievements, all on the IO context. The profile request runs first, and its error ends the call
 * before features are read. Failures come back as RefreshProfileResult.Error, and a
 * DomainException thrown by the achievements refresh is also logged to analytics.
 */
package com.torleno.islearn.feature_profile_impl.domain

import com.torleno.islearn.achievements.domain.IRefreshAchievementsUseCase
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_profile_api.IRefreshProfileUseCase
import com.torleno.islearn.feature_profile_api.RefreshProfileResult

import javax.inject.Inject

import kotlinx.coroutines.withContext

class RefreshProfileUseCase @Inject constructor(
    private val userRepository: IUserRepository,
    private val refreshAchievements: IRefreshAchievementsUseCase,
    private val contextProvider: CoroutineContextProvider,
    private val analyticsLogger: IAnalyticsLogger,
) : IRefreshProfileUseCase {

    override suspend fun invoke(): RefreshProfileResult = withContext(contextProvider.io) {
        userRepository.requestProfileInfo()?.let { error ->
            return@withContext RefreshProfileResult.Error(error)
        }

        val features = userRepository.getFeatures()
        // With both features off, a successful profile refresh alone counts as success and
        // achievements are not requested.
        if (!features.isGamificationEnabled && !features.areCertificatesEnabled) {
            return@withContext RefreshProfileResult.Success
        }

        return@withContext try {
            // The uid may be null and is passed through unchanged. A non-null error returned here
            // leaves the block at once with that error, so Success is reached only when the
            // refresh returns null.
            refreshAchievements(userRepository.user.uid?.value)?.let { error -> return@withContext RefreshProfileResult.Error(error) }
            RefreshProfileResult.Success
        } catch (e: DomainException) {
            analyticsLogger.log(e)
            return@withContext RefreshProfileResult.Error(e.error)
        }
    }
}
