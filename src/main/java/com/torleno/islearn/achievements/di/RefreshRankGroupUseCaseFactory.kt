/*
 * Builds a RefreshRankGroupUseCase over a ranks storage that the caller chooses, combined with the
 * injected gateway, analytics logger and user provider.
 */
package com.torleno.islearn.achievements.di

import com.torleno.islearn.achievements.data.IAchievementsGateway
import com.torleno.islearn.achievements.data.leaderboard.IRanksStorage
import com.torleno.islearn.achievements.domain.leaderboard.IRefreshRankGroupUseCase
import com.torleno.islearn.achievements.domain.leaderboard.RefreshRankGroupUseCase
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import javax.inject.Inject

class RefreshRankGroupUseCaseFactory @Inject constructor(
    private val gateway: IAchievementsGateway,
    private val analyticsLogger: IAnalyticsLogger,
    private val userProvider: IUserProvider
) {
    /**
     * Every call returns a new instance. The injected dependencies are shared across all
     * instances; only the storage varies.
     */
    fun get(storage: IRanksStorage): IRefreshRankGroupUseCase {
        return RefreshRankGroupUseCase(
            gateway = gateway,
            storage = storage,
            coroutineContextProvider = CoroutineContextProvider.default(),
            analyticsLogger = analyticsLogger,
            userProvider = userProvider
        )
    }
}
