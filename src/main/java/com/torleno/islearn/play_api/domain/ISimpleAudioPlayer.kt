/*
 * Minimal player contract that only supports pausing playback.
 */
package com.torleno.islearn.play_api.domain

interface ISimpleAudioPlayer {

    fun pause()
}
