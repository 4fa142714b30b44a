/*
 * Pauses the injected audio player when invoked, returning whatever pause returns.
 */
package com.torleno.islearn.feature_privacy_policy_impl.domain

import com.torleno.islearn.feature_audio_player.ISimpleAudioPlayer
import javax.inject.Inject

class StopBackgroundPlayerUseCase @Inject constructor(
    private val simpleAudioPlayer: ISimpleAudioPlayer
) {
    operator fun invoke() = simpleAudioPlayer.pause()
}
