/*
 * Declares the feature-scoped Dagger component for achievements and a companion that keeps one
 * built instance plus the dependencies it was built from. init must run before get or any helper;
 * until then get throws NeedInitializeDaggerComponentException. The helpers use a learner id to
 * choose between the component's own storages and storages from IAchievementsDependencies. They
 * pass those storages into factories the component exposes, so callers get use cases bound to one
 * learner. The remaining properties and inject are the entry points that outside code uses to pull
 * objects from the graph.
 */
package com.torleno.islearn.achievements.di

import com.torleno.islearn.achievements.data.ClearAchievementsUseCase
import com.torleno.islearn.achievements.data.badges.BadgesStorage
import com.torleno.islearn.achievements.data.badges.IBadgesStorage
import com.torleno.islearn.achievements.data.certificates.ICertificatesStorage
import com.torleno.islearn.achievements.data.certificates.UserCertificatesStorage
import com.torleno.islearn.achievements.data.leaderboard.IRanksStorage
import com.torleno.islearn.achievements.data.leaderboard.UserRanksStorage
import com.torleno.islearn.achievements.data.points.IPointsStorage
import com.torleno.islearn.achievements.data.points.PointsStorage
import com.torleno.islearn.achievements.domain.IRefreshAchievementsUseCase
import com.torleno.islearn.achievements.domain.RefreshAchievementsUseCase
import com.torleno.islearn.achievements.domain.badges.GetBadgesPreviewUseCase
import com.torleno.islearn.achievements.domain.certificates.GetUserCertificatesPreviewUseCase
import com.torleno.islearn.achievements.domain.certificates.OpenUserCertificateUseCase
import com.torleno.islearn.achievements.domain.leaderboard.GetLeaderboardPreviewUseCase
import com.torleno.islearn.achievements.domain.leaderboard.IRefreshRankGroupUseCase
import com.torleno.islearn.achievements.domain.points.GetPointsPreviewUseCase
import com.torleno.islearn.achievements.ui.certificates.CertificatesFragment

import dagger.Component

import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@FeatureScope
@Component(modules = [IAchievementsBinding::class, AchievementsModule::class], dependencies = [IAchievementsDependencies::class])
interface IAchievementsComponent {

    companion object {
        /**
         * Set only by init and read through get, which checks isInitialized first.
         */
        private lateinit var mComponent: IAchievementsComponent
        /**
         * The storage helpers read this directly, with no initialization check, so passing a
         * non-null id before init throws lateinit's UninitializedPropertyAccessException.
         */
        private lateinit var mDependencies: IAchievementsDependencies
        /**
         * Calling init again replaces both fields. Later get calls then return the new component,
         * while objects taken earlier stay tied to the old one.
         */
        fun init(dependencies: IAchievementsDependencies) {
            mDependencies = dependencies
            // The builder requires the dependencies instance because the component declares
            // IAchievementsDependencies in its dependencies list.
            mComponent = DaggerIAchievementsComponent.builder()
                .iAchievementsDependencies(dependencies)
                .build()
        }

        fun get() = if (::mComponent.isInitialized) mComponent else throw NeedInitializeDaggerComponentException()

        /**
         * A null userUid means the current user and returns the component's own storage. Any other
         * id asks the dependencies for that learner's storage, but the current user's own id for the
         * ranks (the profile's leaderboard, which reads its groups once): the profile loads them into
         * the own storage.
         */
        fun getPointsStorage(userUid: String?): IPointsStorage = if (userUid == null) get().pointsStorage else mDependencies.provideLearnerPointsStorage(userUid)
        fun getBadgesStorage(userUid: String?): IBadgesStorage = if (userUid == null) get().badgesStorage else mDependencies.provideLearnerBadgesStorage(userUid)
        /**
         * Ranks differ from the other three storages because the current user's uid also maps to
         * the own storage. For example, with current uid "u1", getRanksStorage("u1") returns
         * get().ranksStorage, while getPointsStorage("u1") calls
         * provideLearnerPointsStorage("u1"). If the user's uid is null, only a null userUid
         * selects the own storage.
         */
        fun getRanksStorage(userUid: String?): IRanksStorage = if (userUid == null || userUid == mDependencies.userProvider.user.uid?.value) get().ranksStorage else mDependencies.provideLearnerRanksStorage(userUid)
        fun getCertificatesStorage(userUid: String?): ICertificatesStorage = if (userUid == null) get().certificatesStorage else mDependencies.provideLearnerCertificatesStorage(userUid)

        /**
         * Uses the same storage choice as getRanksStorage, so the refresh use case and the
         * leaderboard agree on the storage for a given id.
         */
        fun getRefreshRankGroupUseCase(userUid: String?): IRefreshRankGroupUseCase = get().refreshRankGroupUseCaseFactory.get(getRanksStorage(userUid))
        /**
         * Resolves all four storages and the rank-group refresh use case from the same id, so one
         * refresh covers a single learner. getRanksStorage runs twice here, once directly and once
         * inside getRefreshRankGroupUseCase. For another learner's id each run asks the
         * dependencies again, and whether both runs return the same object depends on
         * provideLearnerRanksStorage.
         */
        fun getRefreshAchievementsUseCase(userUid: String?): IRefreshAchievementsUseCase = get()
            .refreshAchievementsUseCaseFactory.get(
                pointsStorage = getPointsStorage(userUid),
                badgesStorage = getBadgesStorage(userUid),
                ranksStorage = getRanksStorage(userUid),
                certificatesStorage = getCertificatesStorage(userUid),
                refreshRankGroupUseCase = getRefreshRankGroupUseCase(userUid),
            )
    }

    val userCertificatesPreviewUseCase: GetUserCertificatesPreviewUseCase

    fun inject(fragment: CertificatesFragment)

    /**
     * Exposed as the concrete type; getPointsStorage returns it as IPointsStorage for a null id.
     */
    val pointsStorage: PointsStorage

    val pointsViewModelFactory: PointsViewModelFactory

    /**
     * Lets callers build a preview for a storage they choose, such as one from getPointsStorage,
     * instead of the graph's own.
     */
    val getPointsPreviewUseCaseFactory: GetPointsPreviewUseCaseFactory

    val userPointsPreviewUseCase: GetPointsPreviewUseCase

    val refreshRankGroupUseCaseFactory: RefreshRankGroupUseCaseFactory

    val badgesStorage: BadgesStorage

    val badgesViewModelFactory: BadgesViewModelFactory

    val getBadgesPreviewUseCaseFactory: GetBadgesPreviewUseCaseFactory

    val userBadgesPreviewUseCase: GetBadgesPreviewUseCase

    /**
     * Returned by getRanksStorage for a null id or for the current user's uid.
     */
    val ranksStorage: UserRanksStorage

    val ranksViewModelFactory: RanksViewModelFactory

    val getLeaderboardPreviewUseCaseFactory: GetLeaderboardPreviewUseCaseFactory

    val userLeaderboardPreviewUseCase: GetLeaderboardPreviewUseCase

    /**
     * Used by getRefreshAchievementsUseCase to bind a refresh use case to chosen storages;
     * refreshAchievementsUseCase below is the one built by the graph.
     */
    val refreshAchievementsUseCaseFactory: RefreshAchievementsUseCaseFactory

    val refreshAchievementsUseCase: RefreshAchievementsUseCase

    val clearAchievementsUseCase: ClearAchievementsUseCase

    val certificatesStorage: UserCertificatesStorage

    val certificatesViewModelFactory: CertificatesViewModelFactory

    val getLearnerCertificatesPreviewUseCaseFactory: GetLearnerCertificatesPreviewUseCaseFactory

    val openUserCertificateUseCase: OpenUserCertificateUseCase
}
