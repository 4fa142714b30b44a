/*
 * Exposes six use cases from the achievements component to the Dagger graphs that include this
 * module, and each provider just reads one property of that component.
 */
package com.torleno.islearn.achievements.di

import com.torleno.islearn.achievements.domain.IRefreshAchievementsUseCase
import com.torleno.islearn.achievements.domain.badges.IGetBadgesPreviewUseCase
import com.torleno.islearn.achievements.domain.certificates.IGetCertificatesPreviewUseCase
import com.torleno.islearn.achievements.domain.certificates.IOpenUserCertificateUseCase
import com.torleno.islearn.achievements.domain.leaderboard.IGetLeaderboardPreviewUseCase
import com.torleno.islearn.achievements.domain.points.IGetPointsPreviewUseCase

import dagger.Module
import dagger.Provides

@Module
class AchievementsApiModule {

    /**
     * These providers carry no scope annotation, so Dagger calls them every time the binding is
     * requested, and each call fetches the component again through api().
     */
    @Provides
    fun getUserLeaderboardPreviewUseCase(): IGetLeaderboardPreviewUseCase = api().userLeaderboardPreviewUseCase

    @Provides
    fun getUserCertificatesPreviewUseCase(): IGetCertificatesPreviewUseCase = api().userCertificatesPreviewUseCase

    @Provides
    fun getUserBadgesPreviewUseCase(): IGetBadgesPreviewUseCase = api().userBadgesPreviewUseCase

    @Provides
    fun getUserPointsPreviewUseCase(): IGetPointsPreviewUseCase = api().userPointsPreviewUseCase

    @Provides
    fun getRefreshAchievementsUseCase(): IRefreshAchievementsUseCase = api().refreshAchievementsUseCase

    @Provides
    fun getGetOpenCertificateUseCase(): IOpenUserCertificateUseCase = api().openUserCertificateUseCase

    /**
     * Looks up the component through IAchievementsComponent.get() on every call instead of keeping
     * a reference to it.
     */
    private fun api(): IAchievementsComponent = IAchievementsComponent.get()
}
