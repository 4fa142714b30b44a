/*
 * Builds the MVIKotlin store for one media item and wraps it in a StoreHolder. The initial state
 * is computed once, at creation, from the media data, the current orientation, the user's feature
 * flag and the system auto-rotate setting.
 */
package com.torleno.islearn.feature_video_player_impl.di

import android.content.Context
import android.provider.Settings
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.torleno.islearn.corecontent.domain.model.MediaViewData
import com.torleno.islearn.coreui.extensions.isLandscape
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_video_player_impl.presentation.StoreHolder
import com.torleno.islearn.feature_video_player_impl.presentation.VideoPlayerExecutor
import com.torleno.islearn.feature_video_player_impl.presentation.VideoPlayerIntent
import com.torleno.islearn.feature_video_player_impl.presentation.VideoPlayerLabel
import com.torleno.islearn.feature_video_player_impl.presentation.VideoPlayerReducer
import com.torleno.islearn.feature_video_player_impl.presentation.state.VideoPlayerState
import javax.inject.Inject

class StoreHolderFactory @Inject constructor(
    private val storeFactory: StoreFactory,
    private val executor: VideoPlayerExecutor,
    private val userProvider: IUserProvider,
    private val context: Context,
) {
    /**
     * Called from the ViewModelProvider factory in videoPlayerStore, so it runs only when the
     * activity has no StoreHolder yet.
     */
    fun get(mediaViewData: MediaViewData): StoreHolder =
        StoreHolder(
            object : Store<VideoPlayerIntent, VideoPlayerState, VideoPlayerLabel> by storeFactory.create(
                name = "VideoPlayerStore",
                initialState = VideoPlayerState.createDefault(
                    mediaViewData,
                    context.resources.isLandscape(),
                    userProvider.user.features.showVideoPlaybackSpeedPicker,
                    Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 0),
                executorFactory = { executor },
                reducer = VideoPlayerReducer(),
            ) {}
        )
}
