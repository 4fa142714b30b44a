/*
 * Gives UI classes access to the video player store held in an activity-scoped StoreHolder. The
 * activity version creates the holder on first request through IVideoPlayerComponent, so init must
 * have run by then; the speed selector fragment only reads the same activity's holder.
 */
package com.torleno.islearn.feature_video_player_impl.di

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.arkivanov.mvikotlin.core.store.Store
import com.torleno.islearn.corecontent.domain.model.MediaViewData
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_video_player_impl.presentation.StoreHolder
import com.torleno.islearn.feature_video_player_impl.presentation.VideoPlayerIntent
import com.torleno.islearn.feature_video_player_impl.presentation.VideoPlayerLabel
import com.torleno.islearn.feature_video_player_impl.presentation.state.VideoPlayerState
import com.torleno.islearn.feature_video_player_impl.ui.settings.PlaybackSpeedSelectorFragment
import kotlin.Lazy

internal fun FragmentActivity.videoPlayerStore(mediaData: MediaViewData?): Store<VideoPlayerIntent, VideoPlayerState, VideoPlayerLabel> {
    // Throws IllegalArgumentException when mediaData is null.
    requireNotNull(mediaData)
    return ViewModelProvider(
        this,
        object : ViewModelProvider.NewInstanceFactory() {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Runs only when this activity has no StoreHolder yet; later calls return the
                // existing holder, so a different mediaData passed afterwards is ignored.
                return IVideoPlayerComponent.get()
                    .storeHolderFactory
                    .get(mediaData) as T }
        }
    ).get(StoreHolder::class.java).store
}

@Suppress("UNCHECKED_CAST")
internal fun PlaybackSpeedSelectorFragment.videoPlayerStore(): Lazy<Store<VideoPlayerIntent, VideoPlayerState, VideoPlayerLabel>?> =
    uiLazy {
        // Uses the default factory on the parent activity, and yields null when the fragment is
        // not attached.
        val parentViewModel = activity?.let { ViewModelProvider(it).get(StoreHolder::class.java) }

        return@uiLazy parentViewModel?.store ?: return@uiLazy null
    }
