/*
 * Maps the achievements feature's gateway, storage and rank-group refresh interfaces to their
 * concrete classes for Dagger. Each @Binds method tells the graph that a request for the return
 * type is met by the parameter's type, which Dagger must itself be able to build, for example
 * through an @Inject constructor. The component lists this module together with
 * AchievementsModule.
 */
package com.torleno.islearn.achievements.di

import com.torleno.islearn.achievements.data.AchievementsGateway
import com.torleno.islearn.achievements.data.IAchievementsGateway
import com.torleno.islearn.achievements.data.badges.BadgesStorage
import com.torleno.islearn.achievements.data.badges.IBadgesStorage
import com.torleno.islearn.achievements.data.certificates.ICertificatesStorage
import com.torleno.islearn.achievements.data.certificates.UserCertificatesStorage
import com.torleno.islearn.achievements.data.leaderboard.IRanksStorage
import com.torleno.islearn.achievements.data.leaderboard.UserRanksStorage
import com.torleno.islearn.achievements.data.points.IPointsStorage
import com.torleno.islearn.achievements.data.points.PointsStorage
import com.torleno.islearn.achievements.domain.leaderboard.IRefreshRankGroupUseCase
import com.torleno.islearn.achievements.domain.leaderboard.RefreshRankGroupUseCase

import dagger.Binds
import dagger.Module

@Module
interface IAchievementsBinding {
    @Binds
    fun achievementsGateway(gateway: AchievementsGateway): IAchievementsGateway

    @Binds
    fun badgesStorage(badgesStorage: BadgesStorage): IBadgesStorage

    @Binds
    fun refreshRankGroupUseCase(refreshRankGroupUseCase: RefreshRankGroupUseCase): IRefreshRankGroupUseCase

    @Binds
    fun pointStorage(pointStorage: PointsStorage): IPointsStorage

    /**
     * Requests for IRanksStorage resolve to UserRanksStorage, the same concrete type the component
     * exposes as ranksStorage.
     */
    @Binds
    fun ranksStorage(ranksStorage: UserRanksStorage): IRanksStorage

    @Binds
    fun certificatesStorage(certificatesStorage: UserCertificatesStorage): ICertificatesStorage
}
