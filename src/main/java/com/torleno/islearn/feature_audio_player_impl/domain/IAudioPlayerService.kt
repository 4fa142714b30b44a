/*
 * Declares what a bound player service offers: a session token, readings of position, buffer,
 * duration, speed and playing, and commands, where stop can hide the notification.
 */
package com.torleno.islearn.feature_audio_player_impl.domain

import androidx.media3.session.SessionToken

/**
 * The bound player service; positions are in milliseconds.
 */
interface IAudioPlayerService {
    val sessionToken: SessionToken
    val currentPosition: Long
    val bufferedPosition: Long
    val duration: Long
    val speed: Float
    val isPlaying: Boolean

    fun play(data: AudioData)

    fun pause()

    fun stop(hideNotification: Boolean)

    fun seekTo(ms: Long)

    fun setSpeed(speed: Float)
}
