/*
 * Declares what a host must supply for the supervisor dashboard feature to run. Services are
 * exposed as read-only properties. Five factory methods each pair an id with a storage object that
 * the caller passes in, so one dependencies instance can build achievement use cases for any
 * number of ids.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.di

import android.content.Context

import com.torleno.core_download_utils.IAttachmentsDownloadManager
import com.torleno.islearn.achievements.data.badges.IBadgesStorage
import com.torleno.islearn.achievements.data.certificates.ICertificatesStorage
import com.torleno.islearn.achievements.data.leaderboard.IRanksStorage
import com.torleno.islearn.achievements.data.points.IPointsStorage
import com.torleno.islearn.achievements.domain.IRefreshAchievementsUseCase
import com.torleno.islearn.achievements.domain.badges.IGetBadgesPreviewUseCase
import com.torleno.islearn.achievements.domain.certificates.IGetCertificatesPreviewUseCase
import com.torleno.islearn.achievements.domain.leaderboard.IGetLeaderboardPreviewUseCase
import com.torleno.islearn.achievements.domain.points.IGetPointsPreviewUseCase
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreui.ui.fragments.IInsetsProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserLeaveStatusMapper
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.utils.IUserFieldFormatter
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_awards_api.ILearnerAwardsFragmentProvider
import com.torleno.islearn.feature_competency_appraisal_api.ICompetencyAppraisalFragmentProvider
import com.torleno.islearn.feature_on_the_job_training_api.IOnTheJobTrainingDashboardFragmentProvider
import com.torleno.islearn.feature_on_the_job_training_api.IOnTheJobTrainingEmployeeListFragmentProvider
import com.torleno.islearn.feature_public_profile_api.ui.IUserLeaveStatusUiMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.storage.LearnerAchievementsStorage
import com.torleno.islearn.feature_supervisor_dashboard_impl.navigation.IMyTeamNavigator
import com.torleno.islearn.feature_supervisor_requests_api.ISupervisorRequestFragmentProvider
import com.torleno.islearn.feature_terms_of_use_api.domain.IOpenComplaintCreationUseCase

/**
 * Each implementation decides how long every property's instance lives; the interface only
 * requires that reading a property returns a usable object.
 */
interface ISupervisorDashboardDependencies {

    val userLeaveStatusUiMapper: IUserLeaveStatusUiMapper

    val userLeaveStatusMapper: IUserLeaveStatusMapper

    val applicationContext: Context

    /**
     * The module combines this provider's default context with a new SupervisorJob to build the
     * feature's coroutine scopes.
     */
    val coroutineContextProvider: CoroutineContextProvider

    /**
     * The module reads feature flags from this provider when it builds default states, and reads
     * the current user's uid inside the supervisor state mapper.
     */
    val userProvider: IUserProvider

    val downloadManager: IAttachmentsDownloadManager

    val analyticsLogger: IAnalyticsLogger

    val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle

    val myTeamNavigator: IMyTeamNavigator

    val insetsProvider: IInsetsProvider

    /**
     * These fragment providers are typed by other features' api packages, so the dashboard can
     * embed their screens without referring to their implementations.
     */
    val learnerAwardsFragmentProvider: ILearnerAwardsFragmentProvider

    val supervisorRequestsFragmentProvider: ISupervisorRequestFragmentProvider

    val competencyAppraisalFragmentProvider: ICompetencyAppraisalFragmentProvider

    val onTheJobTrainingDashboardFragmentProvider: IOnTheJobTrainingDashboardFragmentProvider

    val onTheJobTrainingEmployeeListFragmentProvider: IOnTheJobTrainingEmployeeListFragmentProvider

    val userFieldFormatter: IUserFieldFormatter

    val openComplaintCreationUseCase: IOpenComplaintCreationUseCase

    val networkStateProvider: INetworkStateProvider

    /**
     * This factory takes the concrete LearnerAchievementsStorage from this feature. The four
     * preview factories below take narrower storage interfaces instead.
     */
    fun provideRefreshAchievementsUseCase(
        id: String,
        storage: LearnerAchievementsStorage
    ): IRefreshAchievementsUseCase

    /**
     * Each preview factory receives the id together with the storage its use case reads from, so
     * the storage is chosen by the caller rather than by the host.
     */
    fun providePointsPreviewUseCase(
        id: String,
        storage: IPointsStorage
    ): IGetPointsPreviewUseCase

    fun provideBadgesPreviewUseCase(
        id: String,
        storage: IBadgesStorage
    ): IGetBadgesPreviewUseCase

    fun provideLeaderboardPreviewUseCase(
        id: String,
        storage: IRanksStorage
    ): IGetLeaderboardPreviewUseCase

    fun provideCertificatesPreviewUseCase(
        id: String,
        storage: ICertificatesStorage
    ): IGetCertificatesPreviewUseCase
}
