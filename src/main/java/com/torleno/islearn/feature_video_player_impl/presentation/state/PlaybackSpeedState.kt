package com.torleno.islearn.feature_video_player_impl.presentation.state

/**
 * The speed the video plays at, and the speed list with it marked.
 */
data class PlaybackSpeedState(
    val selected: PlaybackSpeed,
    val playbackSpeedItems: List<PlaybackSpeedItem>
) {
    companion object {
        fun select(speed: PlaybackSpeed) = PlaybackSpeedState(
            selected = speed,
            playbackSpeedItems = PlaybackSpeed.entries.map { PlaybackSpeedItem(it, it == speed) }
        )
    }
}
