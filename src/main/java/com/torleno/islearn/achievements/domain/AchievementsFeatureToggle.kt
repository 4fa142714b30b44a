package com.torleno.islearn.achievements.domain

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Points, badges and the leaderboard are shown while the account has gamification on.
 */
class AchievementsFeatureToggle @Inject constructor(
    private val userProvider: IUserProvider,
) {
    fun isEnabled(): Flow<Boolean> = userProvider.userFlow.map { it.features.isGamificationEnabled }.distinctUntilChanged()
}
