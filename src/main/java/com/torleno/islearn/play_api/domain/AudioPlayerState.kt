/*
 * Snapshot of audio playback: title, a play or stop state that may be null, positions, duration
 * and speed.
 */
package com.torleno.islearn.play_api.domain

data class AudioPlayerState(
    val title: String,
    val playbackState: PlaybackState?,
    val currentPosition: Long,
    val speed: Float,
    val duration: Long,
    val bufferedPosition: Long
) {
    enum class PlaybackState {
        PLAYING, STOPPED
    }
}
