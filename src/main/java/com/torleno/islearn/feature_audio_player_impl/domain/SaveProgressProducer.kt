package com.torleno.islearn.feature_audio_player_impl.domain

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Saves what was heard of the playing audio every few seconds, reading the player on the main
 * thread, until stopped; starting again replaces the running saves.
 */
class SaveProgressProducer(private val coroutineContextProvider: CoroutineContextProvider) {
    private val mScope = CoroutineScope(SupervisorJob() + coroutineContextProvider.main)
    private var mJob: Job? = null

    fun start(mAudioServicePresenter: IAudioViewUseCase?, currentPosition: () -> Int, playbackSpeed: () -> Float) {
        stop()
        val useCase = mAudioServicePresenter ?: return
        mJob = mScope.launch {
            while (isActive) {
                delay(SAVE_PERIOD_MS)
                useCase.saveProgress(currentPosition(), playbackSpeed())
            }
        }
    }

    fun stop() {
        mJob?.cancel()
        mJob = null
    }

    private companion object {
        const val SAVE_PERIOD_MS = 5_000L
    }
}
