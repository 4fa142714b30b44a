/*
 * Media view use case with play and stop at a position, restart and retry.
 */
package com.torleno.islearn.play.domain.model.interfaces.usecases

interface IMediaViewUseCase : IContentViewUseCase {
    fun onPlay(position: Int)
    fun onStop(position: Int)
    fun restartFromBegin()
    fun retryAfterError()
}
