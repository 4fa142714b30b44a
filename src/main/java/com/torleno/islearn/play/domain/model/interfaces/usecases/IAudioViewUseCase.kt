/*
 * Lifecycle calls an audio view makes while it initialises, plays, seeks, saves progress, retries
 * and stops.
 */
package com.torleno.islearn.play.domain.model.interfaces.usecases

interface IAudioViewUseCase {
    fun initView()
    fun onPlay(position: Int)
    fun onSeekTo(position: Int)
    fun saveProgress(position: Int)
    fun retryAfterError()
    fun onStop()
}
