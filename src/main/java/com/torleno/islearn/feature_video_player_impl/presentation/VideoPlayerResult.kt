/*
 * Each kind of change the reducer can make to the player state. Data classes carry the new values.
 * Objects either flip a flag or set a fixed value, or copy one field from another.
 */
package com.torleno.islearn.feature_video_player_impl.presentation

import com.torleno.islearn.feature_video_player_impl.presentation.state.PlaybackSpeed

sealed class VideoPlayerResult {
    /**
     * All three values are copied into progress as given; nothing is clamped.
     */
    data class ChangeProgress(val progress: Long, val buffered: Long, val duration: Long) : VideoPlayerResult()
    data class SelectSpeed(val playbackSpeed: PlaybackSpeed) : VideoPlayerResult()
    /**
     * This sets both the start and the current position, and leaves the playing state alone.
     */
    data class SetStartPosition(val positionToStart: Long) : VideoPlayerResult()
    /**
     * This is like SetStartPosition, but it also switches to CAN_PAUSE, so the video plays.
     */
    data class SetStartPositionAndPlay(val positionToStart: Long) : VideoPlayerResult()
    /**
     * The saved range ends where playback is now, so the next one starts there.
     */
    object UpdateStartPosition : VideoPlayerResult()
    /**
     * CAN_PAUSE becomes CAN_PLAY. CAN_PLAY and CAN_REPEAT both become CAN_PAUSE.
     */
    object ChangePlayingState : VideoPlayerResult()
    object SetAfterErrorState : VideoPlayerResult()
    data class ChangeLoadingState(val isLoading: Boolean) : VideoPlayerResult()
    data class SetOrientationVisibility(val isOrientationVisible: Boolean) : VideoPlayerResult()
    object EndPlaying : VideoPlayerResult()
    /**
     * This flips the controller's visibility.
     */
    object ChangeControllerVisibility : VideoPlayerResult()
    object OpenPlaybackSpeedSettings : VideoPlayerResult()
    object ClosePlaybackSpeedSettings : VideoPlayerResult()
    /**
     * This flips between landscape and portrait.
     */
    object ChangeOrientation : VideoPlayerResult()
}
