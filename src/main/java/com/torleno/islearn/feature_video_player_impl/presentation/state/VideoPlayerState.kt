/*
 * Holds an immutable snapshot of the video player screen: media, playback progress, play control
 * state, controller and orientation flags, and the playback speed selection. Progress computes its
 * percentages from duration each time they are read, and Type tells the main screen apart from the
 * speed settings view.
 */
package com.torleno.islearn.feature_video_player_impl.presentation.state

import com.torleno.islearn.corecontent.domain.model.MediaViewData

data class VideoPlayerState(
    val mediaViewData: MediaViewData,
    val progress: Progress,
    val playingState: PlayingState,
    val isLoading: Boolean,
    val isVisibleController: Boolean,
    val isLandscapeOrientation: Boolean,
    val isOrientationVisible: Boolean,
    val isBackgroundEmpty: Boolean,
    val playbackSpeedState: PlaybackSpeedState,
    val isPlaybackSpeedEnabled: Boolean,
    val type: Type,
) {

    data class Progress(
        val currentPosition: Long,
        val buffered: Long,
        val duration: Long,
        // Position in the media where playback should start
        val startPosition: Long
    ) {
        /**
         * Truncates toward zero: position 30000 of duration 120000 gives 0.25 × 100 = 25, and
         * anything under one percent gives 0.
         */
        val currentPositionPercent: Int get() = calculatePercent(currentPosition)

        val bufferedPercent: Int get() = calculatePercent(buffered)

        private fun calculatePercent(value: Long): Int =
            if (duration > 0) {
                (value / duration.toDouble() * MAX_PERCENT).toInt()
            } else {
                // A zero or negative duration, as in the default Progress, yields 0 instead of an
                // infinite or NaN quotient.
                0
            }
    }

    enum class PlayingState {
        CAN_PLAY,
        CAN_PAUSE,
        CAN_REPEAT
    }

    enum class Type {
        VIDEO_SCREEN,
        PLAYBACK_SPEED_SETTINGS
    }

    companion object {

        /**
         * Used for all four Progress fields, so a default state has duration 0 and both
         * percentages read 0.
         */
        private const val DEFAULT = 0L
        private const val MAX_PERCENT = 100

        /**
         * Starts with zero progress, the pause action offered, the controller shown, an empty
         * background, the main screen type and 1x speed selected; only the media, orientation and
         * feature flags come from the caller.
         */
        fun createDefault(
            mediaViewData: MediaViewData,
            isLandscapeOrientation: Boolean,
            isPlaybackSpeedEnabled: Boolean,
            isOrientationVisible: Boolean
        ) = VideoPlayerState(
            mediaViewData = mediaViewData,
            progress = Progress(
                DEFAULT,
                DEFAULT,
                DEFAULT,
                DEFAULT
            ),
            playingState = PlayingState.CAN_PAUSE,
            isLoading = false,
            isVisibleController = true,
            isLandscapeOrientation = isLandscapeOrientation,
            isOrientationVisible = isOrientationVisible,
            isBackgroundEmpty = true,
            playbackSpeedState = PlaybackSpeedState.select(PlaybackSpeed.X1_0),
            isPlaybackSpeedEnabled = isPlaybackSpeedEnabled,
            type = Type.VIDEO_SCREEN
        )
    }
}
