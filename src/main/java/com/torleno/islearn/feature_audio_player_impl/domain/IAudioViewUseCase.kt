package com.torleno.islearn.feature_audio_player_impl.domain

/**
 * One view of an audio: its start, what was heard and its end. Positions are in milliseconds.
 */
interface IAudioViewUseCase {
    fun initView()

    fun onPlay(position: Int)

    fun onSeekTo(position: Int)

    fun saveProgress(position: Int, speed: Float)

    fun onStop()
}
