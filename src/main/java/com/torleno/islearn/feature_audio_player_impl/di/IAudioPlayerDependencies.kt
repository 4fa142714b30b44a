/*
 * The objects the audio player component takes from outside. The app passes an implementation to
 * IAudioPlayerComponent.init. Dagger exposes each property as a binding inside the component, so
 * AudioPlayerModule and injected classes can ask for these types directly.
 */
package com.torleno.islearn.feature_audio_player_impl.di

import android.content.Context
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.contentView.ILocalContentViewStateStorage
import com.torleno.islearn.corecontent.domain.enrollment.ILocalEnrollmentStorage
import com.torleno.islearn.corecontent.domain.progress.ILocalStatisticStorage
import com.torleno.islearn.corecontent.domain.progress.IStatisticsGateway
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IFirebaseAudioPlayerPlayingSpeedFeatureToggle
import com.torleno.islearn.feature_review_app_api.ISetIsAfterCompletedCourseUseCase
import ispring.islearn.core_play.domain.IContentUrlProvider

interface IAudioPlayerDependencies {
    val audioPlayerPlayingSpeedFeatureToggle: IFirebaseAudioPlayerPlayingSpeedFeatureToggle
    /**
     * AudioPlayerServiceConnection uses this context to bind the player service and to show
     * toasts.
     */
    val applicationContext: Context
    /**
     * Gives AudioPlayerModule its I/O context for scopes. AudioPlayerServiceConnection uses its
     * main context for launches and polling.
     */
    val coroutineContextProvider: CoroutineContextProvider
    val contentRepository: IContentRepository
    val setIsAfterCompletedCourseUseCase: ISetIsAfterCompletedCourseUseCase
    val userProvider: IUserProvider
    val statisticsRepository: IStatisticsRepository
    val localStatisticsStorage: ILocalStatisticStorage
    val localEnrollmentStorage: ILocalEnrollmentStorage
    val localContentViewStorage: ILocalContentViewStateStorage
    val statisticsGateway: IStatisticsGateway
    val contentUrlProvider: IContentUrlProvider
    val networkStateProvider: INetworkStateProvider
}
