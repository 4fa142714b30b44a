package com.torleno.islearn.feature_audio_player_impl.domain

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IStopAudioUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Stops the audio and closes the player, on the main thread whatever thread asks (a sign-out).
 */
class StopAudioUseCase(
    private val audioPlayer: AudioPlayerServiceConnection,
    private val coroutineContextProvider: CoroutineContextProvider,
) : IStopAudioUseCase {
    override fun invoke() {
        CoroutineScope(coroutineContextProvider.main).launch { audioPlayer.stop() }
    }
}
