/*
 * Builds each new player state from the old one and one result, copying only the fields that
 * result is about. Progress ticks also mark the background as no longer empty. A start position
 * moves both the saved start and the current position, so the seek bar jumps at once. The end of
 * playback shows the controls and moves to the repeat state, from which the play toggle resumes
 * playing.
 */
package com.torleno.islearn.feature_video_player_impl.presentation

import com.arkivanov.mvikotlin.core.store.Reducer
import com.torleno.islearn.feature_video_player_impl.presentation.state.PlaybackSpeedState
import com.torleno.islearn.feature_video_player_impl.presentation.state.VideoPlayerState
import com.torleno.islearn.feature_video_player_impl.presentation.state.VideoPlayerState.PlayingState
import com.torleno.islearn.feature_video_player_impl.presentation.state.VideoPlayerState.Type

internal class VideoPlayerReducer : Reducer<VideoPlayerState, VideoPlayerResult> {

    /**
     * Every branch returns a copy, so the receiver is never changed. The when covers the sealed
     * results in full, so a new result will not compile until it is handled here.
     */
    override fun VideoPlayerState.reduce(result: VideoPlayerResult): VideoPlayerState =
        when (result) {
            is VideoPlayerResult.ChangeProgress -> copy(
                progress = progress.copy(currentPosition = result.progress, buffered = result.buffered, duration = result.duration),
                isBackgroundEmpty = false
            )
            is VideoPlayerResult.SelectSpeed -> copy(playbackSpeedState = PlaybackSpeedState.select(result.playbackSpeed))
            is VideoPlayerResult.SetStartPosition -> copy(
                progress = progress.copy(startPosition = result.positionToStart, currentPosition = result.positionToStart)
            )
            is VideoPlayerResult.SetStartPositionAndPlay -> copy(
                progress = progress.copy(startPosition = result.positionToStart, currentPosition = result.positionToStart),
                playingState = PlayingState.CAN_PAUSE
            )
            // Only the saved start changes here. Current position, buffer and duration stay as the
            // last progress tick left them.
            VideoPlayerResult.UpdateStartPosition -> copy(progress = progress.copy(startPosition = progress.currentPosition))
            // Playing pauses; paused or ended plays.
            VideoPlayerResult.ChangePlayingState -> copy(
                playingState = if (playingState == PlayingState.CAN_PAUSE) PlayingState.CAN_PLAY else PlayingState.CAN_PAUSE
            )
            // An error leaves the player paused with the spinner gone and the controls shown,
            // whatever the state was before.
            VideoPlayerResult.SetAfterErrorState -> copy(playingState = PlayingState.CAN_PLAY, isLoading = false, isVisibleController = true)
            is VideoPlayerResult.ChangeLoadingState -> copy(isLoading = result.isLoading)
            is VideoPlayerResult.SetOrientationVisibility -> copy(isOrientationVisible = result.isOrientationVisible)
            // CAN_REPEAT differs from CAN_PLAY only in how other code reads it. The play toggle
            // treats both alike and moves to CAN_PAUSE.
            VideoPlayerResult.EndPlaying -> copy(playingState = PlayingState.CAN_REPEAT, isVisibleController = true)
            // This flips the current value, so two of these in a row restore the first.
            VideoPlayerResult.ChangeControllerVisibility -> copy(isVisibleController = !isVisibleController)
            // Only the screen type changes. Playing state and progress are left as they are, so
            // playback can go on behind the speed list.
            VideoPlayerResult.OpenPlaybackSpeedSettings -> copy(type = Type.PLAYBACK_SPEED_SETTINGS)
            VideoPlayerResult.ClosePlaybackSpeedSettings -> copy(type = Type.VIDEO_SCREEN)
            // This flips the flag. The fragment applies it only while the orientation button is
            // visible.
            VideoPlayerResult.ChangeOrientation -> copy(isLandscapeOrientation = !isLandscapeOrientation)
        }
}
