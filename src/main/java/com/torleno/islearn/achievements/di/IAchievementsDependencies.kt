/*
 * Lists what the host application must supply to build the achievements component: app-wide
 * services as properties and per-learner storage lookups as functions. IAchievementsComponent.init
 * takes an implementation of it, and Dagger exposes its properties to the graph as providers. The
 * companion in IAchievementsComponent calls the provide functions when a non-null learner id is
 * not served by the component's own storages.
 */
package com.torleno.islearn.achievements.di

import android.content.Context

import com.torleno.core_download_utils.IAttachmentsDownloadManager
import com.torleno.islearn.achievements.data.badges.IBadgesStorage
import com.torleno.islearn.achievements.data.certificates.ICertificatesStorage
import com.torleno.islearn.achievements.data.leaderboard.IRanksStorage
import com.torleno.islearn.achievements.data.points.IPointsStorage
import com.torleno.islearn.achievements.domain.certificates.ICertificateDownloader
import com.torleno.islearn.achievements.navigation.IAchievementsNavigator
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.settings.IGamificationSettings
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_review_app_api.IAddViewedCertificateUseCase
import com.torleno.islearn.feature_review_app_api.IReviewAppView
import com.torleno.islearn.feature_review_app_api.IReviewAppViewModel

import io.objectbox.BoxStore

interface IAchievementsDependencies {

    // Core dependencies.
    val applicationContext: Context
    /**
     * getRanksStorage also reads this directly to compare a learner id with the current user's
     * uid.
     */
    val userProvider: IUserProvider
    val navigator: IAchievementsNavigator
    /**
     * The ObjectBox database handle the feature's storages can be built from.
     */
    val boxStore: BoxStore
    val analyticsLogger: IAnalyticsLogger
    val gamificationSettings: IGamificationSettings
    val downloadManager: IAttachmentsDownloadManager
    val networkStateProvider: INetworkStateProvider
    val fileOpener: IFileOpener
    val certificateDownloader: ICertificateDownloader
    val reviewAppViewModel: IReviewAppViewModel
    val reviewAppView: IReviewAppView
    val addViewedCertificateUseCase: IAddViewedCertificateUseCase

    // Storages for the learner with the given id.
    fun provideLearnerPointsStorage(id: String): IPointsStorage
    fun provideLearnerBadgesStorage(id: String): IBadgesStorage
    /**
     * Unlike the other three, this is never called for the current user's own uid, because
     * getRanksStorage maps that uid to the component's storage.
     */
    fun provideLearnerRanksStorage(id: String): IRanksStorage
    fun provideLearnerCertificatesStorage(id: String): ICertificatesStorage
}
