/*
 * Declares, as read-only properties, the outside services that the core content code draws on:
 * navigation, refresh hooks, network state and request wrapping, the user repository, coroutine
 * contexts, the downloader trio, an ObjectBox store, analytics and A/B logging, and training type
 * storage. Whoever implements it supplies each instance, and nothing here constructs or caches
 * them.
 */
package com.torleno.islearn.corecontent.di

import android.content.Context

import com.torleno.islearn.corecontent.domain.IMenuNavigator
import com.torleno.islearn.corecontent.domain.downloads.IJSConnectorRefresher
import com.torleno.islearn.corecontent.domain.refresh.IRefreshContentListener
import com.torleno.islearn.corecontent.navigation.IContentNavigator
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.IOfflineModeFeatureToggle
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger
import com.torleno.islearn.feature_downloader_api.IDownloadProgressEngine
import com.torleno.islearn.feature_downloader_api.IDownloadStorage
import com.torleno.islearn.feature_downloader_api.IDownloader
import com.torleno.islearn.feature_events_api.types.ITrainingTypesStorage
import com.torleno.islearn.feature_events_api.types.ITrainingTypesUpdater

import io.objectbox.BoxStore

interface ICoreContentDependencies {
    val menuNavigator: IMenuNavigator
    val refreshContentListener: IRefreshContentListener
    val jsConnectorRefresher: IJSConnectorRefresher
    val contentNavigator: IContentNavigator
    val networkStateProvider: INetworkStateProvider
    val applicationContext: Context
    val userRepository: IUserRepository
    /**
     * Unlike most members here, this is a concrete class rather than an interface.
     */
    val requestWrapper: RequestWrapper
    val coroutineContextProvider: CoroutineContextProvider
    val downloader: IDownloader
    /**
     * The same storage type that ClearContentUseCase wipes along with the local content stores.
     */
    val downloadStorage: IDownloadStorage
    val downloadProgressEngine: IDownloadProgressEngine
    /**
     * The ObjectBox database handle through which local storages can open their boxes.
     */
    val boxStore: BoxStore
    val analyticsLogger: IAnalyticsLogger
    val offlineModeFeatureToggle: IOfflineModeFeatureToggle
    val abTestingEventLogger: IABTestingEventLogger
    val trainingTypesStorage: ITrainingTypesStorage
    val trainingTypesUpdater: ITrainingTypesUpdater
}
