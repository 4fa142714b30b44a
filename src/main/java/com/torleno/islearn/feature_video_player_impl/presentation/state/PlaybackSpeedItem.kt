/*
 * Couples one playback speed with whether it is currently selected.
 */
package com.torleno.islearn.feature_video_player_impl.presentation.state

data class PlaybackSpeedItem(
    val playbackSpeed: PlaybackSpeed,
    val isSelected: Boolean
)
