/*
 * Lists what the host must hand over to build IVideoPlayerComponent; Dagger reads each property by
 * its type, so any of these can be injected into video player classes such as StoreHolderFactory.
 */
package com.torleno.islearn.feature_video_player_impl.di

import android.content.Context
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.contentView.ILocalContentViewStateStorage
import com.torleno.islearn.corecontent.domain.courses.IContentGateway
import com.torleno.islearn.corecontent.domain.enrollment.ILocalEnrollmentStorage
import com.torleno.islearn.corecontent.domain.progress.ILocalStatisticStorage
import com.torleno.islearn.corecontent.domain.progress.IStatisticsGateway
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import ispring.islearn.core_play.domain.IContentUrlProvider

interface IVideoPlayerDependencies {
    val contentRepository: IContentRepository
    val localContentViewStorage: ILocalContentViewStateStorage
    val localEnrollmentStorage: ILocalEnrollmentStorage
    val localStatisticsStorage: ILocalStatisticStorage
    val statisticsRepository: IStatisticsRepository
    val networkStateProvider: INetworkStateProvider
    val analyticsLogger: IAnalyticsLogger
    val contentGateway: IContentGateway
    val statisticsGateway: IStatisticsGateway
    /**
     * Read by StoreHolderFactory for the user's playback speed picker feature flag.
     */
    val userProvider: IUserProvider
    val contentUrlProvider: IContentUrlProvider
    /**
     * Supplies the StoreFactory that StoreHolderFactory uses to create the video player store.
     */
    val storeFactory: StoreFactory
    /**
     * The only Context exposed here, so an injected Context, such as the one StoreHolderFactory
     * takes, is this application context.
     */
    val applicationContext: Context
    /**
     * Consumed by VideoPlayerModule, which takes its io context for the feature's CoroutineScope.
     */
    val coroutineContextProvider: CoroutineContextProvider
}
