package com.torleno.islearn.feature_audio_player

import com.torleno.islearn.play_api.domain.AudioPlayerState
import com.torleno.islearn.play_api.domain.LaunchAudioPlayerData
import kotlinx.coroutines.flow.StateFlow

/**
 * The controls of the background audio player, as its screens use them.
 */
interface IAudioPlayer : ISimpleAudioPlayer {
    /**
     * The playing audio's title, position and speed; null until the player reports. It is refreshed
     * while [launchGetPlayerStateJob] runs and after each control.
     */
    val audioPlayerState: StateFlow<AudioPlayerState?>

    /**
     * The audio last launched, or that the player was stopped or closed.
     */
    val audioPlayerLaunchState: StateFlow<LaunchAudioPlayerData>

    fun play()

    /**
     * Stops the audio and closes the player, as its launcher's stop does.
     */
    fun stop()

    fun seekTo(ms: Long)

    fun setSpeed(speed: Float)

    /**
     * Refreshes [audioPlayerState] every second until the caller's scope ends or the player goes.
     */
    suspend fun launchGetPlayerStateJob()
}
