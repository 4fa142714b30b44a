/*
 * Lists the objects the play feature takes from outside its own graph. IPlayComponent names this
 * interface as a component dependency, so each property becomes a binding of its declared type
 * inside the feature. The host must supply an implementation to IPlayComponent.init before any
 * feature screen asks for injection.
 */
package com.torleno.islearn.play.di

import android.content.Context

import com.torleno.core_download_utils.IAttachmentsDownloadManager
import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.contentView.ILocalContentViewStateStorage
import com.torleno.islearn.corecontent.domain.courses.IContentGateway
import com.torleno.islearn.corecontent.domain.progress.ILocalStatisticStorage
import com.torleno.islearn.corecontent.domain.progress.IStatisticsGateway
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreutils.permissions.PermissionsSettings
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_app_links_api.ILinkHandler
import com.torleno.islearn.feature_downloader_api.IFileRepository
import com.torleno.islearn.feature_review_app_api.IIncCompletedCourseCountUseCase
import com.torleno.islearn.play.infrastructure.cache.IFileCacheProvider

import io.objectbox.BoxStore

import okhttp3.OkHttpClient

interface IPlayDependencies {
    /**
     * Source of the plain Context that LongreadViewModelFactory uses for string lookups and
     * OnlineQuizViewModelFactory uses for its resources.
     */
    val applicationContext: Context
    val userProvider: IUserProvider
    val networkStateProvider: INetworkStateProvider
    /**
     * The RequestWrapper that JSConnectorGateway receives through constructor injection comes from
     * here.
     */
    val requestWrapper: RequestWrapper
    val fileOpener: IFileOpener
    val analyticsLogger: IAnalyticsLogger
    val boxStore: BoxStore
    /**
     * Bound as IBaseNavigator, the type that OnlineQuizViewModelFactory and
     * PdfViewerViewModelFactory request; Dagger matches bindings by type, so the property name
     * does not matter.
     */
    val featureNavigator: IBaseNavigator
    val linkHandler: ILinkHandler
    val fileCacheProvider: IFileCacheProvider
    val downloadManager: IAttachmentsDownloadManager
    val statisticsGateway: IStatisticsGateway
    val contentGateway: IContentGateway
    val contentRepository: IContentRepository
    val localStatisticsStorage: ILocalStatisticStorage
    val statisticsRepository: IStatisticsRepository
    val localContentViewStorage: ILocalContentViewStateStorage
    /**
     * Bound as IIncCompletedCourseCountUseCase, which both the longread and online quiz factories
     * take in their constructors.
     */
    val incCompletedCourseCountUseCase: IIncCompletedCourseCountUseCase
    val permissionsSettings: PermissionsSettings
    val fileRepository: IFileRepository
    val httpClient: OkHttpClient
}
