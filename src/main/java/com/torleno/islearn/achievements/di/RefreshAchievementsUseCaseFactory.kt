/*
 * Assembles a RefreshAchievementsUseCase from two injected dependencies, the gateway and the
 * analytics logger, plus storages and a rank-group refresh use case that the caller supplies. The
 * injected pair is shared by every instance this factory returns, while the storages can differ
 * per call.
 */
package com.torleno.islearn.achievements.di

import com.torleno.islearn.achievements.data.IAchievementsGateway
import com.torleno.islearn.achievements.data.badges.IBadgesStorage
import com.torleno.islearn.achievements.data.certificates.ICertificatesStorage
import com.torleno.islearn.achievements.data.leaderboard.IRanksStorage
import com.torleno.islearn.achievements.data.points.IPointsStorage
import com.torleno.islearn.achievements.domain.IRefreshAchievementsUseCase
import com.torleno.islearn.achievements.domain.RefreshAchievementsUseCase
import com.torleno.islearn.achievements.domain.leaderboard.IRefreshRankGroupUseCase
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import javax.inject.Inject

class RefreshAchievementsUseCaseFactory @Inject constructor(
    private val gateway: IAchievementsGateway,
    private val analyticsLogger: IAnalyticsLogger
) {

    /**
     * Each call returns a new use case. Nothing is cached, so callers that need one shared
     * instance must keep it themselves.
     */
    fun get(
        pointsStorage: IPointsStorage,
        badgesStorage: IBadgesStorage,
        ranksStorage: IRanksStorage,
        certificatesStorage: ICertificatesStorage,
        refreshRankGroupUseCase: IRefreshRankGroupUseCase,
    ): IRefreshAchievementsUseCase = RefreshAchievementsUseCase(
        pointsStorage = pointsStorage,
        badgesStorage = badgesStorage,
        ranksStorage = ranksStorage,
        refreshRankGroup = refreshRankGroupUseCase,
        certificatesStorage = certificatesStorage,
        gateway = gateway,
        analyticsLogger = analyticsLogger,
        contextProvider = CoroutineContextProvider.default()
    )
}
