package com.torleno.islearn.feature_audio_player

/**
 * Pause-only view of the audio player.
 */
interface ISimpleAudioPlayer {

    fun pause()
}
