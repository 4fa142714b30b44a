/*
 * Fulfils the supervisor dashboard and achievements dependency contracts through default interface
 * methods, letting achievements screens run against one learner chosen by id. Every storage method
 * returns what ISupervisorDashboardComponent gives for that id wrapped as EmployeeId. Every use
 * case method takes a factory from IAchievementsComponent.get() and applies it to the storage it
 * is given. The refresh use case receives a single storage in all four storage roles, plus a rank
 * group refresh use case looked up by the same id.
 */
package com.torleno.islearn.di.modules

import com.torleno.islearn.achievements.data.badges.IBadgesStorage
import com.torleno.islearn.achievements.data.certificates.ICertificatesStorage
import com.torleno.islearn.achievements.data.leaderboard.IRanksStorage
import com.torleno.islearn.achievements.data.points.IPointsStorage
import com.torleno.islearn.achievements.di.IAchievementsComponent
import com.torleno.islearn.achievements.di.IAchievementsDependencies
import com.torleno.islearn.achievements.domain.IRefreshAchievementsUseCase
import com.torleno.islearn.achievements.domain.badges.IGetBadgesPreviewUseCase
import com.torleno.islearn.achievements.domain.certificates.IGetCertificatesPreviewUseCase
import com.torleno.islearn.achievements.domain.leaderboard.IGetLeaderboardPreviewUseCase
import com.torleno.islearn.achievements.domain.points.IGetPointsPreviewUseCase
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.storage.LearnerAchievementsStorage
import com.torleno.islearn.feature_supervisor_dashboard_impl.di.ISupervisorDashboardComponent
import com.torleno.islearn.feature_supervisor_dashboard_impl.di.ISupervisorDashboardDependencies

interface IDashboardLearnerAchievementsModule : ISupervisorDashboardDependencies,
    IAchievementsDependencies {

    /**
     * Each preview use case is created at call time by the matching factory from
     * IAchievementsComponent.get(), over whatever storage the caller supplies. The same pattern
     * holds for the badges, certificates and leaderboard methods below.
     */
    override fun providePointsPreviewUseCase(
        id: String,
        storage: IPointsStorage,
    ): IGetPointsPreviewUseCase = IAchievementsComponent.get().getPointsPreviewUseCaseFactory.invoke(storage)

    override fun provideBadgesPreviewUseCase(
        id: String,
        storage: IBadgesStorage,
    ): IGetBadgesPreviewUseCase = IAchievementsComponent.get().getBadgesPreviewUseCaseFactory.invoke(storage)

    override fun provideCertificatesPreviewUseCase(
        id: String,
        storage: ICertificatesStorage,
    ): IGetCertificatesPreviewUseCase = IAchievementsComponent.get().getLearnerCertificatesPreviewUseCaseFactory.invoke(storage)

    override fun provideLeaderboardPreviewUseCase(
        id: String,
        storage: IRanksStorage,
    ): IGetLeaderboardPreviewUseCase = IAchievementsComponent.get().getLeaderboardPreviewUseCaseFactory.invoke(storage)

    /**
     * One LearnerAchievementsStorage fills the points, ranks, badges and certificates roles, which
     * compiles only because it is usable as all four storage types. The id is used solely to fetch
     * the rank group refresh use case.
     */
    override fun provideRefreshAchievementsUseCase(
        id: String,
        storage: LearnerAchievementsStorage,
    ): IRefreshAchievementsUseCase = IAchievementsComponent.get().refreshAchievementsUseCaseFactory.get(
        pointsStorage = storage,
        ranksStorage = storage,
        badgesStorage = storage,
        certificatesStorage = storage,
        refreshRankGroupUseCase = IAchievementsComponent.getRefreshRankGroupUseCase(id),
    )

    /**
     * Wraps the raw id in EmployeeId before asking for storage. The three providers below make the
     * identical call, so for a given id all four return whatever getAchievementsStorage yields for
     * that EmployeeId.
     */
    override fun provideLearnerPointsStorage(id: String): LearnerAchievementsStorage = ISupervisorDashboardComponent.getAchievementsStorage(EmployeeId(id))

    override fun provideLearnerBadgesStorage(id: String): LearnerAchievementsStorage = ISupervisorDashboardComponent.getAchievementsStorage(EmployeeId(id))

    override fun provideLearnerRanksStorage(id: String): LearnerAchievementsStorage = ISupervisorDashboardComponent.getAchievementsStorage(EmployeeId(id))

    override fun provideLearnerCertificatesStorage(id: String): LearnerAchievementsStorage = ISupervisorDashboardComponent.getAchievementsStorage(EmployeeId(id))
}
