/*
 * Inputs the video player's store accepts: progress reports, seeks, play and pause, speed
 * selection, errors, loading, orientation, and controller or speed-panel toggles. Data classes
 * carry a value and compare by content. Objects are single instances with no payload.
 */
package com.torleno.islearn.feature_video_player_impl.presentation

import com.torleno.islearn.feature_video_player_impl.presentation.state.ErrorType
import com.torleno.islearn.feature_video_player_impl.presentation.state.PlaybackSpeed

sealed class VideoPlayerIntent {
    /**
     * The player's position, buffered position and duration, in milliseconds.
     */
    data class ChangeProgress(val progress: Long, val buffered: Long, val duration: Long) : VideoPlayerIntent()
    data class SeekTo(val progressPercent: Int) : VideoPlayerIntent()
    /**
     * Each object intent has exactly one instance, so a when can match it by equality without an
     * is check.
     */
    object SeekFixedForward : VideoPlayerIntent()
    object SeekFixedBack : VideoPlayerIntent()
    object ChangePlayingState : VideoPlayerIntent()
    data class SelectSpeed(val playbackSpeed: PlaybackSpeed) : VideoPlayerIntent()
    object PrepareData : VideoPlayerIntent()
    object ClosePlayer : VideoPlayerIntent()
    object PausePlayer : VideoPlayerIntent()
    data class ShowError(val errorType: ErrorType) : VideoPlayerIntent()
    data class ChangeLoadingState(val isLoading: Boolean) : VideoPlayerIntent()
    data class SetOrientationVisibility(val isOrientationVisible: Boolean) : VideoPlayerIntent()
    object EndPlaying : VideoPlayerIntent()
    object ChangeControllerVisibility : VideoPlayerIntent()
    object OpenPlaybackSpeedSettings : VideoPlayerIntent()
    object ClosePlaybackSpeedSettings : VideoPlayerIntent()
    object ChangeOrientation : VideoPlayerIntent()
}
