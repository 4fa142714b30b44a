/*
 * Dagger component for the supervisor dashboard feature, plus a companion that holds the built
 * instance and per-learner achievement storage. init must run first: it stores the external
 * dependencies and builds the component. After that, get returns the component to fragments for
 * injection and for fetching view model factories and use cases. The achievement use-case getters
 * bypass the component and ask the dependencies directly, passing the learner id and that
 * learner's shared LearnerAchievementsStorage.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.di

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.storage.LearnerAchievementsStorage
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.ClearLearningDashboardCacheUseCase
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.root.DashboardSynchronizer
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.courses.ICourseInfoDialogViewModelFactory
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learningTrack.ILearnerLearningTrackViewModelFactory
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.trainings.ITrainingInfoViewModelFactory
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.LearnerFragment
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.LearningDashboardFragment
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.filters.FilterFragment
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.filters.learningFilters.LearningFilterFragment
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.root.MyTeamRootFragment

import dagger.Component

import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

/**
 * Combines the view model, binding and provision modules with ISupervisorDashboardDependencies,
 * which supplies what the feature needs from outside itself.
 */
@FeatureScope
@Component(
    modules = [
        IBindViewModelModule::class,
        ISupervisorDashboardBinding::class,
        SupervisorDashboardModule::class
    ],
    dependencies = [
        ISupervisorDashboardDependencies::class
    ]
)
internal interface ISupervisorDashboardComponent {

    fun inject(fragment: LearnerFragment)
    fun inject(fragment: LearningDashboardFragment)
    fun inject(fragment: FilterFragment)
    fun inject(fragment: LearningFilterFragment)
    fun inject(fragment: MyTeamRootFragment)

    fun getViewModelFactory(): MultiViewModelFactory
    fun getTrainingInfoViewModelFactory(): ITrainingInfoViewModelFactory
    fun getCourseInfoDialogViewModelFactory(): ICourseInfoDialogViewModelFactory
    fun getLearnerLearningTrackViewModelFactory(): ILearnerLearningTrackViewModelFactory
    fun getDashboardSynchronizer(): DashboardSynchronizer
    fun getClearCacheUseCase(): ClearLearningDashboardCacheUseCase

    companion object {
        /**
         * Set only by init. Calling any of the achievement use-case getters before init throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var mDependencies: ISupervisorDashboardDependencies

        private var mComponent: ISupervisorDashboardComponent? = null

        /**
         * Holds one storage per learner, shared by all five achievement use cases for that learner
         * until clearAchievementsStorage removes it.
         */
        private val mLearnerStoragesMap = mutableMapOf<EmployeeId, LearnerAchievementsStorage>()

        fun getRefreshAchievementsUseCase(learnerId: EmployeeId) = mDependencies
            .provideRefreshAchievementsUseCase(learnerId.value, getAchievementsStorage(learnerId))

        fun getPointsPreviewUseCase(learnerId: EmployeeId) = mDependencies
            .providePointsPreviewUseCase(learnerId.value, getAchievementsStorage(learnerId))
        fun getLeaderboardPreviewUseCase(learnerId: EmployeeId) = mDependencies
            .provideLeaderboardPreviewUseCase(learnerId.value, getAchievementsStorage(learnerId))
        fun getBadgesPreviewUseCase(learnerId: EmployeeId) = mDependencies
            .provideBadgesPreviewUseCase(learnerId.value, getAchievementsStorage(learnerId))
        fun getCertificatesPreviewUseCase(learnerId: EmployeeId) = mDependencies
            .provideCertificatesPreviewUseCase(learnerId.value, getAchievementsStorage(learnerId))

        /**
         * The first call for a learner creates a storage, and later calls return that same
         * instance.
         */
        fun getAchievementsStorage(learnerId: EmployeeId) = mLearnerStoragesMap.getOrPut(
            learnerId,
            { LearnerAchievementsStorage() }
        )

        /**
         * After removal, the next request for the same learner gets a newly constructed storage
         * instead of the old one.
         */
        fun clearAchievementsStorage(learnerId: EmployeeId) {
            mLearnerStoragesMap.remove(learnerId)
        }

        /**
         * Each call replaces both the dependencies and the component with newly built ones. The
         * per-learner storage map is left unchanged.
         */
        fun init(dependencies: ISupervisorDashboardDependencies) {
            mDependencies = dependencies

            mComponent = DaggerISupervisorDashboardComponent
                .builder()
                .iSupervisorDashboardDependencies(dependencies)
                .build()
        }

        /**
         * Throws NeedInitializeDaggerComponentException if init has not run yet.
         */
        fun get(): ISupervisorDashboardComponent = mComponent ?: throw NeedInitializeDaggerComponentException()
    }
}
