/*
 * Extends the pause-only player with stop, play, seeking in milliseconds and speed control. State
 * is exposed as LiveData, and launch events as an Observable.
 */
package com.torleno.islearn.play_api.domain

import androidx.lifecycle.LiveData
import io.reactivex.Observable

interface IAudioPlayer : ISimpleAudioPlayer {

    fun stop()

    fun play()

    fun seekTo(ms: Long)

    fun setSpeed(speed: Float)

    suspend fun launchGetPlayerStateJob()

    fun getAudioPlayerState(): LiveData<AudioPlayerState>

    fun getAudioPlayerLaunchState(): Observable<LaunchAudioPlayerData>

}
