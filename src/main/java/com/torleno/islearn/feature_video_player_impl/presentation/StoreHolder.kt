package com.torleno.islearn.feature_video_player_impl.presentation

import androidx.lifecycle.ViewModel
import com.arkivanov.mvikotlin.core.store.Store
import com.torleno.islearn.feature_video_player_impl.presentation.state.VideoPlayerState

/**
 * Keeps the player's store through configuration changes, and disposes it with the activity.
 */
class StoreHolder(val store: Store<VideoPlayerIntent, VideoPlayerState, VideoPlayerLabel>) : ViewModel() {
    override fun onCleared() {
        store.dispose()
    }
}
