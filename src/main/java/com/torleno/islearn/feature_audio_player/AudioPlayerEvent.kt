package com.torleno.islearn.feature_audio_player

/**
 * What a content screen does with the mini-player.
 */
enum class AudioPlayerEvent {
    SHOW,
    HIDE
}
