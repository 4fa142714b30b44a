/*
 * Describes the player that the service binder hands out: read-only playback figures, playback
 * commands, and a session token for building a media controller.
 */
package com.torleno.islearn.play.infrastructure.connection

import android.support.v4.media.session.MediaSessionCompat
import com.torleno.islearn.play.service.AudioData

interface IAudioPlayerService {
    val currentPosition: Long
    val bufferedPosition: Long
    val duration: Long
    val speed: Float
    val sessionToken: MediaSessionCompat.Token?

    fun play(data: AudioData)
    fun pause()
    fun stop()
    fun seekTo(ms: Long)
    fun setSpeed(speed: Float)
}
