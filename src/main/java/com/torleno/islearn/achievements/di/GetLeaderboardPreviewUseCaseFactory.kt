/*
 * Builds a leaderboard preview use case for whatever ranks storage the caller passes, pairing it
 * with the navigator and achievements feature toggle that Dagger injects. Because the storage is a
 * call argument, one factory serves both the current user and other learners.
 */
package com.torleno.islearn.achievements.di

import com.torleno.islearn.achievements.data.leaderboard.IRanksStorage
import com.torleno.islearn.achievements.domain.AchievementsFeatureToggle
import com.torleno.islearn.achievements.domain.leaderboard.GetLeaderboardPreviewUseCase
import com.torleno.islearn.achievements.domain.leaderboard.IGetLeaderboardPreviewUseCase
import com.torleno.islearn.achievements.navigation.IAchievementsNavigator

import javax.inject.Inject

class GetLeaderboardPreviewUseCaseFactory @Inject constructor(
    private val navigator: IAchievementsNavigator,
    private val achievementsFeatureToggle: AchievementsFeatureToggle,
) {

    /**
     * Each call constructs a new use case and caches nothing, so two calls with the same storage
     * give two separate instances.
     */
    operator fun invoke(storage: IRanksStorage): IGetLeaderboardPreviewUseCase =
        GetLeaderboardPreviewUseCase(
            ranksStorage = storage,
            achievementsFeatureToggle = achievementsFeatureToggle,
            navigator = navigator,
        )
}
