package com.torleno.islearn.feature_audio_player_impl.domain

/**
 * The player as the audio's use case drives it.
 */
interface IAudioServicePresenter {
    suspend fun startMedia(data: ShowMediaCommandData)

    fun showError()
}
